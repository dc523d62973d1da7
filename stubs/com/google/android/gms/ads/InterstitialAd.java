package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's interstitial (see README): it loads nothing and shows nothing. */
public class InterstitialAd {

    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Empty here; the SDK's interstitial fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
