// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is a service not rebuilt here):
// built on the same internals (com.google.android.gms.internal.ads) that MainActivity calls
// directly; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderCreator;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.ClientHolder;
import com.google.android.gms.internal.ads.IAdLoader;
import com.google.android.gms.internal.ads.IAdLoaderBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdLoadedListenerWrapper;

public class AdLoader {
    /** The context the loader was built with. */
    public final Context context;
    /** The loader that delivers the ads. */
    public final IAdLoader adLoader;

    public AdLoader(Context context, IAdLoader loader) {
        this.context = context;
        adLoader = loader;
    }

    /** Asks for one ad. */
    public void loadAd(AdRequest request) {
        try {
            // Unlike the SDK, which requests the ad over the network, this stub's loader posts a
            // made-up ad to the main looper.
            adLoader.loadAds(AdRequestParcelFactory.create(context, request.requestData), 1);
        } catch (RemoteException e) {
            AdsLogger.warning("Failed to load ad.", e);
        }
    }

    public static class Builder {
        private final Context context;
        private final IAdLoaderBuilder builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            // This stub never checks the context for null, while the SDK throws
            // NullPointerException for a null context. The ad unit id is ignored here, so no
            // request ever uses it.
            builder = (IAdLoaderBuilder) new AdLoaderBuilderCreator(ClientHolder.instance.broker, context, adUnitId, new MediationAdapterCreator()).create(context, false);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            try {
                builder.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdLoadedListenerWrapper(listener));
            } catch (RemoteException e) {
                AdsLogger.warning("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            try {
                builder.setNativeAdOptions(new NativeAdOptionsParcel(options));
            } catch (RemoteException e) {
                AdsLogger.warning("Failed to specify native ad options", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                // The stub builder drops the listener, so no AdListener callback ever fires, while
                // the SDK reports events such as a failed load to it.
                builder.setAdListener(new AdListenerWrapper(listener));
            } catch (RemoteException e) {
                AdsLogger.warning("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.build());
            } catch (RemoteException e) {
                AdsLogger.error("Failed to build AdLoader.", e);
                return null;
            }
        }
    }
}
