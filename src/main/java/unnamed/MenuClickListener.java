/*
 * Makes three editor calls in a fixed order on each tap: postShowAd, then showVideoAd, then
 * postHideAd. The tapped view itself is not used.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** The editor's animated imgRate icon: offers a video ad, with the wait dialog around it. */
public class MenuClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public MenuClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.postShowAd();
        activity.showVideoAd();
        activity.postHideAd();
    }
}
