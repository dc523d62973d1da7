/*
 * Handles rewarded-video callbacks for the editor. Only the close callback does anything, asking
 * the activity to load the next ad; the load, failure and open callbacks are ignored.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** The editor's rewarded-video callbacks: once an ad has been watched, the next is loaded. */
public class RewardAdListener implements RewardedVideoAdListener {

    public final ImageMakerActivity activity;

    public RewardAdListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        activity.loadRewardAd();
    }
}
