/*
 * Holds the AlertDialog it is attached to and only dismisses it; the file and FullScreenActivity
 * are left unchanged.
 */
package listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The delete dialog's No: closes the dialog and keeps the banner.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
