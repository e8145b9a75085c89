// Stand-in for the support library's AlertController: what a dialog shows, filled by the Builder
// (f cancelable, j layout) or directly (l/m/n positive text, Message, icon; p/q/r negative).
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AlertController {
    public boolean f = true;
    public int j;
    public CharSequence l, p;
    public Message m, q;
    public Drawable n, r;
    DialogInterface dialog;

    /** Delivers a button's Message to the OnClickListener it carries, with the button as what. */
    public final Handler I = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
        }
    };
}
