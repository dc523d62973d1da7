package com.google.android.gms.ads.reward;

/** Stand-in for the ad SDK's rewarded-video callbacks (see README). */
public interface RewardedVideoAdListener {
    /**
     * Unlike the SDK's listener, there is no onRewarded or onRewardedVideoStarted.
     */
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();
}
