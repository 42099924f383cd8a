// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is a service not rebuilt here):
// the callbacks an ad reports to; all do nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
