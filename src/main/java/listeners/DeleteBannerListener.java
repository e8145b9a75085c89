/*
 * Attached to the positive button of the dialog FullScreenActivity builds. It deletes that
 * activity's imageFile and records success in the static BannerState.deleted flag. It then
 * dismisses the dialog and finishes the activity.
 */
package listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelratec.tamilbirthdayposter.Activity.FullScreenActivity;

import state.BannerState;

/**
 * The delete dialog's Yes: deletes the banner, reports it to My Gallery and closes the screen.
 */
public final class DeleteBannerListener implements DialogInterface.OnClickListener {
    private final FullScreenActivity activity;
    private final AlertDialog dialog;

    public DeleteBannerListener(FullScreenActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The flag is set only when File.delete reports success, so a failed delete still closes
        // the screen but leaves the flag unchanged.
        if (activity.imageFile.delete()) {
            BannerState.deleted = true;
        }
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
