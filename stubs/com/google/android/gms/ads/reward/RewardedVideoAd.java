package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's rewarded video (see README). There is no ad to give: every load fails
 * with "no fill" (3). Only a test's own call to adLoadedForTest makes an ad ready; show() then
 * opens and closes it at once.
 */
public class RewardedVideoAd {

    public static final int ERROR_CODE_NO_FILL = 3;

    public RewardedVideoAdListener listener;
    public boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // Reports no fill unless adLoadedForTest ran, ignoring adUnitId and request; the SDK
        // fetches an ad.
        if (!loaded && listener != null) {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public void adLoadedForTest() {
        loaded = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                // Opens and closes at once, with no playback.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdClosed();
            }
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }
}
