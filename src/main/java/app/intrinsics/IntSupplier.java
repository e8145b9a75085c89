/*
 * Interface whose implementations report an integer arity.
 */
package app.intrinsics;

public interface IntSupplier<R> {
    int getArity();
}
