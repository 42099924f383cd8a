// Stand-in for the Google Mobile Ads ad loader builder (IAdLoaderBuilder, obfuscated in the SDK; the
// ads service is not rebuilt here): B3 sets the loaded listener, D1 builds the loader. The plain ads
// need no options, and nothing fails without a network, so y1 and D0 have nothing to do.
package app.ui.binding;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g32 {
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public void B3(l3 listener) throws RemoteException {
        loadedListener = listener.listener;
    }

    public void y1(u0 nativeAdOptions) throws RemoteException {
    }

    public void D0(c22 listener) throws RemoteException {
    }

    public IAdLoader D1() throws RemoteException {
        return new IAdLoader(loadedListener);
    }
}
