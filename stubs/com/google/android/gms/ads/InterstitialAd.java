/* Stand-in for AdMob's InterstitialAd: no ad service is reached, so no ad is ever loaded. */
package com.google.android.gms.ads;

public final class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing, whereas AdMob's show puts a loaded ad on screen.
     */
    public void show() {
    }
}
