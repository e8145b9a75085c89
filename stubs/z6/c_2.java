// Stand-in for the colour-picker library's listener: told the colour chosen.
package z6;

public interface c_2 {
    void a(int color);
}
