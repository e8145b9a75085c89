// Stand-in for the support library's permission request (ActivityCompat): asks with request code 10.
package v;

import android.app.Activity;

public final class c_2 {
    public static void b(Activity activity, String[] permissions) {
        // The request code is fixed at 10, whereas ActivityCompat takes it as an argument.
        activity.requestPermissions(permissions, 10);
    }
}
