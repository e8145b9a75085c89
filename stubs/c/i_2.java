// Stand-in for the support library's activity delegate: v(Toolbar) makes the toolbar the action bar.
package c;

import android.app.Activity;
import android.widget.Toolbar;

public final class i_2 {
    private final Activity activity;

    i_2(Activity activity) {
        this.activity = activity;
    }

    public final void v(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
