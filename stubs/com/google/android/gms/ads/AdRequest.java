/*
 * build() gives an empty request; the SDK builder's setters are absent.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad SDK's request (see README): the builder makes an empty one. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
