/*
 * Checks that a dialog exists and is showing before dismissing it, so it can run when no dialog
 * was created or when the dialog has already closed.
 */
package unnamed;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** Dismisses the editor's ad wait dialog, if one shows. */
public class PostHideAdRunnable implements Runnable {

    public final ImageMakerActivity activity;

    public PostHideAdRunnable(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
