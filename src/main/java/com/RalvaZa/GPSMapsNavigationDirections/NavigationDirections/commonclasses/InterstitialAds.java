/*
 * Holds one InterstitialAd in a static field, created when the class initializes.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {

    public static InterstitialAd interstitialAd = new InterstitialAd();
}
