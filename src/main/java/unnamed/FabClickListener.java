/*
 * Shows the FABRevealLayout's secondary view, which also calls that layout's listener for the
 * secondary view.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** fabSave: brings the editor's menu back. */
public class FabClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public FabClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fabRevealLayout.revealSecondaryView();
    }
}
