// Stand-in for the support library's activity base (obfuscated as c.f_2): a platform Activity whose
// action bar is the screen's own toolbar.
package c;

import android.app.Activity;

public class f_2 extends Activity {

    /** The delegate that installs a toolbar as this screen's action bar. */
    public final i_2 y() {
        return new i_2(this);
    }

    /** The action bar of this screen, driven through the platform's own bar. */
    public final a_2 z() {
        return new a_2(getActionBar());
    }
}
