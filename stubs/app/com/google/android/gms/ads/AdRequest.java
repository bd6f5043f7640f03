package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's request. It holds nothing: no ad network is reached.
 */
public class AdRequest {
    public static class Builder {
        /**
         * The device id is dropped here, whereas the real builder records it so that device is
         * served test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
