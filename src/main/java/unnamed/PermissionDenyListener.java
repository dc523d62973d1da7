/*
 * Only dismisses the dialog; it makes no new permission request and calls nothing on the activity
 * it holds, so the permission state stays as it was.
 */
package unnamed;

import android.content.DialogInterface;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.StartActivity;

/** "No" in the storage rationale dialog: the permission stays denied and the tabs stay empty. */
public class PermissionDenyListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public PermissionDenyListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
