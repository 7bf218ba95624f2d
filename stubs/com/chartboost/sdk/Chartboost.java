/*
 * Stand-in for the Chartboost ad SDK (served by no registry here): no ad network, it keeps whether an
 * interstitial is cached and prints each call it gets.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static Chartboost sharedChartboost = null;
    private boolean interstitialCached = false;

    public static Chartboost sharedChartboost() {
        if (sharedChartboost == null) {
            sharedChartboost = new Chartboost();
        }
        return sharedChartboost;
    }

    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
        System.out.println("Chartboost: onCreate " + activity + " appId=" + appId);
    }

    public void startSession() {
        System.out.println("Chartboost: session started");
    }

    public void cacheInterstitial() {
        interstitialCached = true;
        System.out.println("Chartboost: interstitial cached");
    }

    public boolean hasCachedInterstitial() {
        return interstitialCached;
    }

    public void showInterstitial() {
        System.out.println("Chartboost: interstitial shown");
        interstitialCached = false;
    }

    /** True when an ad on screen took the back key; no ad is ever on screen here. */
    public boolean onBackPressed() {
        System.out.println("Chartboost: onBackPressed");
        return false;
    }
}
