/*
 * Runs the activity's permission check and setup again from the dialog's button; this listener
 * does not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.StartActivity;

/** "Yes" in the storage rationale dialog: ask for the permission again. */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public PermissionRationaleListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissionAndSetup();
    }
}
