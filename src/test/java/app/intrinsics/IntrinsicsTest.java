/*
 * Tests the NullChecks and TypeChecks helpers and IntSupplierBase's toString, using lambdas and a
 * small function class. startsHere checks that a thrown exception's top stack frame is this test
 * class, so the helpers must remove their own frames before throwing. greet wraps
 * checkParameterNotNull so the message and the top frame can be compared against a known method
 * name.
 */
package app.intrinsics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The null, equality and function-type checks, and a function's text. */
public class IntrinsicsTest {

    /** A function that reports its own arity. */
    static final class Function extends IntSupplierBase<Object> implements b6.c_2 {
        /**
         * The arity goes to IntSupplierBase. checkFunction2 accepts a Function only with arity 2,
         * and toString lists that many Object parameters.
         */
        Function(int arity) {
            super(arity);
        }
    }

    /**
     * The top frame must be this class, not the helper, so the trace points at the calling line.
     */
    private static void startsHere(RuntimeException e) {
        assertEquals(IntrinsicsTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    private static void greet(Object name) {
        NullChecks.checkParameterNotNull(name, "name");
    }

    @Test
    public void nullChecksThrowFromTheCaller() {
        // A non-null value returns quietly; only null throws.
        NullChecks.checkNotNull("x");
        startsHere(assertThrows(NullPointerException.class, () -> NullChecks.checkNotNull(null)));
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> NullChecks.checkNotNullWithMessage(null, "no text"));
        assertEquals("no text", e.getMessage());
        startsHere(e);
        // The formatted variant appends " must not be null" to the given name, so "text" gives
        // "text must not be null".
        e = assertThrows(NullPointerException.class, () -> NullChecks.checkNotNullFormatted(null, "text"));
        assertEquals("text must not be null", e.getMessage());

        greet("Anbu");
        e = assertThrows(NullPointerException.class, () -> greet(null));
        assertEquals("Parameter specified as non-null is null: method app.intrinsics.IntrinsicsTest.greet, parameter name",
                e.getMessage());
        // The top frame is greet, the method whose parameter was null, not checkParameterNotNull.
        assertEquals("greet", e.getStackTrace()[0].getMethodName());
    }

    @Test
    public void areEqualHandlesNulls() {
        assertTrue(NullChecks.areEqual(null, null));
        assertFalse(NullChecks.areEqual(null, "a"));
        assertFalse(NullChecks.areEqual("a", null));
        // new String creates a separate instance, so this passes only if areEqual compares with
        // equals rather than ==.
        assertTrue(NullChecks.areEqual("a", new String("a")));
    }

    @Test
    public void checkFunction2AcceptsOnlyTwoParameters() {
        // null passes, as do a plain b6.c_2 and a Function of arity 2; only a wrong arity or an
        // object outside b6.c_2 throws.
        TypeChecks.checkFunction2(null);
        TypeChecks.checkFunction2(new b6.c_2() { });
        TypeChecks.checkFunction2(new Function(2));

        ClassCastException e = assertThrows(ClassCastException.class, () -> TypeChecks.checkFunction2(new Function(1)));
        // The message names the rejected class followed by the expected function type.
        assertEquals(Function.class.getName() + " cannot be cast to kotlin.jvm.functions.Function2", e.getMessage());
        startsHere(e);
        // An object that is not a b6.c_2 is rejected with no arity involved.
        assertThrows(ClassCastException.class, () -> TypeChecks.checkFunction2(new b6.a_2() { }));
    }

    @Test
    public void functionTextFollowsItsArity() {
        // Arity 2 gives two Object parameters and arity 0 an empty list; the result is Object in
        // both cases.
        assertEquals("(Object, Object) -> Object", new Function(2).toString());
        assertEquals("() -> Object", new Function(0).toString());
    }
}
