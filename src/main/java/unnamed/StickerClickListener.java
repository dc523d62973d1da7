/*
 * Click handler for the editor's sticker button. It only makes layStickerTab visible and never
 * hides it again, so closing the tab is left to other code.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** laySticker: opens the sticker tab. */
public class StickerClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public StickerClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.layStickerTab.setVisibility(View.VISIBLE);
    }
}
