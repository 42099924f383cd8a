// Stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads is a service not rebuilt
// here): no network; loadAd makes it loaded (reported on the main looper) and show() opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Opened and closed fire at once, where the real ad closes only when the user
            // dismisses it.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
