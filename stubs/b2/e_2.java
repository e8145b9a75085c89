// Stand-in for the ads SDK's ad request and its builder; the stand-in ads need nothing from it.
package b2;

public final class e_2 {
    /**
     * The builder is ignored here, whereas AdRequest takes its settings from it.
     */
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
