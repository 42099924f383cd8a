// Stand-in for the Google Mobile Ads loader (the IAdLoader interface, obfuscated in the SDK; the ads
// service is not rebuilt here): no network; each ad asked for is a plain UnifiedNativeAdImpl,
// delivered on the main looper after the caller's current work.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class IAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private int pending;

    IAdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    /** True while some ads asked for are not delivered yet. */
    public boolean isLoading() throws RemoteException {
        return pending > 0;
    }

    /**
     * Delivers count new ads to the loaded listener, one per main-looper message. The count
     * drops before each callback, so isLoading() is false during the last one.
     */
    public void loadAds(AdRequestData request, int count) throws RemoteException {
        pending += count;
        for (int n = 0; n < count; n++) {
            handler.post(() -> {
                pending--;
                if (loadedListener != null) {
                    loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAdImpl());
                }
            });
        }
    }
}
