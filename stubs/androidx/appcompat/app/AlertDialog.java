// Stand-in for the support library's AlertDialog: a platform AlertDialog that shows what its
// AlertController s holds.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController s;

    AlertDialog(Context context, AlertController controller) {
        super(context);
        s = controller;
        s.dialog = this;
        setCancelable(s.f);
        if (s.j != 0) {
            setView(LayoutInflater.from(context).inflate(s.j, null));
        }
    }

    /** Sets the title. */
    public final void d(CharSequence title) {
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform dialog closes itself after a button's Message is sent.
        if (s.l != null) setButton(BUTTON_POSITIVE, s.l, s.m);
        if (s.p != null) setButton(BUTTON_NEGATIVE, s.p, s.q);
        super.onCreate(savedInstanceState);
    }

    public static class Builder {
        public final AlertController a = new AlertController();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return new AlertDialog(context, a);
        }
    }
}
