// Stand-in for the image-loading library's loader: starts a request for a drawable or a Uri.
package l5;

import android.net.Uri;

public final class s_2 {
    private static final s_2 LOADER = new s_2();

    /** The one loader. */
    public static s_2 d() {
        return LOADER;
    }

    public w_2 e(int drawableId) {
        return new w_2(drawableId, null);
    }

    public w_2 f(Uri uri) {
        return new w_2(0, uri);
    }
}
