/*
 * Checks that an object passed as b6.c_2 has arity 2, throwing ClassCastException otherwise. Null
 * is accepted.
 */
package app.intrinsics;

public final class TypeChecks {

    public static void checkFunction2(b6.c_2 obj) {
        boolean isFunction2;
        if (obj != null) {
            // The IntSupplier test runs first, so its reported arity wins over the b6.a_2 and
            // b6.b_2 fallbacks; an object matching none counts as 2.
            int arity;
            if (obj instanceof IntSupplier) {
                arity = ((IntSupplier) obj).getArity();
            } else if (obj instanceof b6.a_2) {
                arity = 0;
            } else if (obj instanceof b6.b_2) {
                arity = 1;
            } else {
                arity = 2;
            }

            isFunction2 = arity == 2;
        } else {
            // Null passes the check without error.
            isFunction2 = true;
        }

        if (!isFunction2) {
            ClassCastException exception = new ClassCastException(
                    obj.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2"
            );
            // Drops this class's frames so the trace starts at the caller.
            NullChecks.sanitizeStackTrace(TypeChecks.class.getName(), exception);
            throw exception;
        }
    }

}
