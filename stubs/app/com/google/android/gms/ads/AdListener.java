package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's listener. There is no ad network here, so no callback ever
 * arrives.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
