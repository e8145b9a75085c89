/*
 * Static guards that throw NullPointerException when an argument is null, each with a different
 * message. Every guard passes its exception to sanitizeStackTrace, so the reported trace starts at
 * the caller instead of inside these helpers. areEqual and concatMessage are small helpers that
 * never throw.
 */
package app.intrinsics;

import java.util.Arrays;

public final class NullChecks {

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException e = new NullPointerException();
            // The new exception's trace starts in this class, so [checkNotNull, Caller.run, ...]
            // becomes [Caller.run, ...].
            sanitizeStackTrace(NullChecks.class.getName(), e);
            throw e;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String message) {
        if (obj == null) {
            NullPointerException e = new NullPointerException(message);
            sanitizeStackTrace(NullChecks.class.getName(), e);
            throw e;
        }
    }

    public static void checkNotNullFormatted(Object obj, String message) {
        if (obj == null) {
            // A message of "name" yields "name must not be null".
            NullPointerException e = new NullPointerException(message + " must not be null");
            sanitizeStackTrace(NullChecks.class.getName(), e);
            throw e;
        }
    }

    public static void checkParameterNotNull(Object obj, String parameter) {
        if (obj == null) {
            // Index 0 is Thread.getStackTrace itself and 1 is this method, so 2 is the method
            // whose parameter is null.
            StackTraceElement element = Thread.currentThread().getStackTrace()[2];
            // For parameter "x" in a.B.foo, the text reads "... method a.B.foo, parameter x".
            NullPointerException e = new NullPointerException(
                    "Parameter specified as non-null is null: method " + element.getClassName()
                            + "." + element.getMethodName() + ", parameter " + parameter
            );

            sanitizeStackTrace(NullChecks.class.getName(), e);
            throw e;
        }
    }

    public static boolean areEqual(Object a, Object b) {
       // Both null gives true, and only a null gives false; otherwise a's equals decides, so the
       // argument order matters for asymmetric equals.
       return a == null ? b == null : a.equals(b);
    }

    // Drops every frame up to and including the last one of the given class
    public static void sanitizeStackTrace(String className, RuntimeException exception) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // It stays -1 when no frame matches, and copyOfRange(0, count) then keeps the whole trace;
        // frames [NullChecks, NullChecks, Caller] give index 1 and keep only [Caller].
        int index = -1;
        int count = stackTrace.length;
        for (int i = 0; i < count; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }

        exception.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, count));
    }

    public static String concatMessage(Object param, String message) {
        // The message comes first: ("x", "id=") gives "id=x", and a null for either part becomes
        // the text "null".
        return message + param;
    }

}
