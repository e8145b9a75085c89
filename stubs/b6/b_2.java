// Stand-in for the language runtime's function of one parameter.
package b6;

public interface b_2 extends c_2 {
}
