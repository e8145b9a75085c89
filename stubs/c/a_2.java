// Stand-in for the support library's action bar: title, up arrow and home, on the platform's bar.
package c;

import android.app.ActionBar;

public final class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public final void p(CharSequence title) {
        bar.setTitle(title);
    }

    public final void m(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public final void n() {
        bar.setDisplayShowHomeEnabled(true);
    }
}
