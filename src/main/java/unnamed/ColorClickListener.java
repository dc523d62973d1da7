/*
 * Shows the text tab's colour area and hides the font list, so only one of the two pickers is
 * visible at a time.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** layColor: the text tab shows its colour grid. */
public class ColorClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public ColorClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.relColor.setVisibility(View.VISIBLE);
        activity.recyclerViewFont.setVisibility(View.GONE);
    }
}
