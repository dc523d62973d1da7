/*
 * Closes the saved-image dialog and then starts ImageSaveActivity with an explicit intent. The
 * editor is not finished here, so it stays beneath the new screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageSaveActivity;

/** The saved-image dialog's button: opens the saved-image screen. */
public class SaveDialogClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;
    public final Dialog dialog;

    public SaveDialogClickListener(ImageMakerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is closed before the editor is covered by the next
        // screen.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ImageSaveActivity.class));
    }
}
