// Stand-in for the start-up service the home screen initialises (not rebuilt): keeps the
// application context.
package y3;

import android.content.Context;

public final class e_2 {
    private static Context context;

    public static void e(Context context) {
        e_2.context = context.getApplicationContext();
    }
}
