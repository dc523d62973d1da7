/*
 * Back-button handler for one of two screens, chosen by which constructor built it: with an
 * activity it finishes that activity, with a fragment it calls the fragment's hideViews.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageSaveActivity;

/** Back: closes the saved-image screen, or takes the album from a shown image back to its grid. */
public class BackClickListener implements View.OnClickListener {

    public ImageSaveActivity activity;
    public CreationFragment fragment;

    public BackClickListener(ImageSaveActivity activity) {
        this.activity = activity;
    }

    public BackClickListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.finish();
        } else {
            fragment.hideViews();
        }
    }
}
