// Stand-in for the language runtime's function of no parameters.
package b6;

public interface a_2 extends c_2 {
}
