// Stand-in for the ads SDK's full-screen content callback: told when a shown ad is dismissed.
package b2;

public abstract class h_2 {
    public abstract void a();
}
