// Stand-in for the ads SDK's initialisation listener.
package h2;

public interface b_2 {
    void a();
}
