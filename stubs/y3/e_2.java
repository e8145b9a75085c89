// Stand-in for the start-up service the home screen initialises (not rebuilt): keeps the
// application context.
package y3;

import android.content.Context;

public final class e_2 {
    public static Context a;

    public static void e(Context context) {
        a = context.getApplicationContext();
    }
}
