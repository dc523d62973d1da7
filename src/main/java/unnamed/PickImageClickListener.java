/*
 * Forwards every tap to showPickOptions, whose dialog items OptionClickListener handles by their
 * labels; the tapped view is not used.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** layPickImage: the camera or gallery choice. */
public class PickImageClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public PickImageClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPickOptions();
    }
}
