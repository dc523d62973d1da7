/*
 * Adapts StickerView's touch callback to the editor. Every touch on a sticker is passed straight
 * to ImageMakerActivity.showFrameMenu, which decides whether anything changes.
 */
package unnamed;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.sticker.StickerView;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** A touched sticker closes the editor's menu (once: showFrameMenu acts only from state 0). */
public class StickerTouchListener implements StickerView.OnStickerOperationListener {

    public final ImageMakerActivity activity;

    public StickerTouchListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerTouched(StickerDrawable sticker) {
        activity.showFrameMenu();
    }
}
