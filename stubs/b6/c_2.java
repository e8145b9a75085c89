// Stand-in for the language runtime's base function type.
package b6;

public interface c_2 {
}
