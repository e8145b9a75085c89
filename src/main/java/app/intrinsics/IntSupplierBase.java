/*
 * Abstract serializable base that fixes the arity at construction; both getArity and toString are
 * final, so subclasses cannot change them.
 */
package app.intrinsics;

import java.io.Serializable;

public abstract class IntSupplierBase<R> implements IntSupplier<R>, Serializable {
    public final int arity;

    @Override
    public final int getArity() {
        return arity;
    }
    public IntSupplierBase(int arity) {
        this.arity = arity;
    }
    @Override
    public final String toString() {
        return c6.f_2.a(this);
    }
}
