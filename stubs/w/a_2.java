// Stand-in for the support library's permission check (ContextCompat): PERMISSION_GRANTED or DENIED.
package w;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
