// Stand-in for the Google Mobile Ads ad loader builder (IAdLoaderBuilder, obfuscated in the SDK; the
// ads service is not rebuilt here): B3 sets the loaded listener, y1 the options, D0 the ad listener,
// D1 builds the loader.
// Nothing fails without a network, so the ad listener and the options are only kept.
package app.ui.binding;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g32 {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private NativeAdOptions options;
    private AdListener adListener;

    public void B3(l3 listener) throws RemoteException {
        loadedListener = listener.listener;
    }

    public void y1(u0 nativeAdOptions) throws RemoteException {
        options = nativeAdOptions.options;
    }

    public void D0(c22 listener) throws RemoteException {
        adListener = listener.listener;
    }

    public IAdLoader D1() throws RemoteException {
        return new IAdLoader(loadedListener);
    }
}
