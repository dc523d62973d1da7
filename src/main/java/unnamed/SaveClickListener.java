/*
 * Passes menu code 3 to onMenuSelected on each tap; the meaning of the code is decided in
 * ImageMakerActivity.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** laySaveImage: menu action 3, saving the picture. */
public class SaveClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public SaveClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onMenuSelected(3);
    }
}
