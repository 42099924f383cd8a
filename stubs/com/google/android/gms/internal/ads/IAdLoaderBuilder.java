// Stand-in for the Google Mobile Ads ad loader builder (IAdLoaderBuilder, obfuscated in the SDK; the
// ads service is not rebuilt here): B3 sets the loaded listener, D1 builds the loader. The plain ads
// need no options, and nothing fails without a network, so y1 and D0 have nothing to do.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class IAdLoaderBuilder {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public void B3(UnifiedNativeAdLoadedListenerWrapper listener) throws RemoteException {
        loadedListener = listener.listener;
    }

    public void y1(NativeAdOptionsParcel nativeAdOptions) throws RemoteException {
    }

    public void D0(AdListenerWrapper listener) throws RemoteException {
    }

    public IAdLoader D1() throws RemoteException {
        return new IAdLoader(loadedListener);
    }
}
