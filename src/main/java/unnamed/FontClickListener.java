/*
 * Switches the text tab to its font list by showing recyclerViewFont and hiding relColor, so only
 * the font list of the two panels is visible after the tap.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** layFontType: the text tab shows its font list. */
public class FontClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public FontClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recyclerViewFont.setVisibility(View.VISIBLE);
        activity.relColor.setVisibility(View.GONE);
    }
}
