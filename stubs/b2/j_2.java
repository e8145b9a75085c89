// Stand-in for the ads SDK's load error: says why no ad loaded.
package b2;

public final class j_2 {
    private final String message;

    public j_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
