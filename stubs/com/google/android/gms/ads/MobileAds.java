package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the ad SDK's rewarded-video entry point (see README). */
public class MobileAds {

    /**
     * Each call makes a new instance here; the SDK shares one.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
