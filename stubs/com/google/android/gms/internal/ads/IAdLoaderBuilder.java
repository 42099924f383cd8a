// Stand-in for the Google Mobile Ads ad loader builder (IAdLoaderBuilder, obfuscated in the SDK; the
// ads service is not rebuilt here): it keeps the loaded listener and builds the loader. The plain
// ads need no options, and nothing fails without a network, so setNativeAdOptions and setAdListener
// have nothing to do.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class IAdLoaderBuilder {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public void setUnifiedNativeAdLoadedListener(UnifiedNativeAdLoadedListenerWrapper listener) throws RemoteException {
        loadedListener = listener.listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
    }

    public IAdLoader build() throws RemoteException {
        return new IAdLoader(loadedListener);
    }
}
