// Stand-in for the language runtime's function renderer: a function's text from its arity.
package c6;

import app.intrinsics.IntSupplierBase;

import java.util.Collections;

public final class f_2 {
    /** For example (Object, Object) -> Object for two parameters, () -> Object for none. */
    public static String a(IntSupplierBase<?> function) {
        return "(" + String.join(", ", Collections.nCopies(function.getArity(), "Object")) + ") -> Object";
    }
}
