// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads is a service not rebuilt here):
// built on the same internals (app.ui.binding) that MainActivity calls directly; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ui.binding.IAdLoader;
import app.ui.binding.c22;
import app.ui.binding.g22;
import app.ui.binding.g32;
import app.ui.binding.g9;
import app.ui.binding.l3;
import app.ui.binding.u0;
import app.ui.binding.u22;
import app.ui.binding.z22;

import c.s.w;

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
            adLoader.I1(g22.a(context, request.requestData), 1);
        } catch (RemoteException e) {
            w.s2("Failed to load ad.", e);
        }
    }

    public static class Builder {
        private final Context context;
        private final g32 builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            builder = (g32) new u22(z22.j.b, context, adUnitId, new g9()).b(context, false);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            try {
                builder.B3(new l3(listener));
            } catch (RemoteException e) {
                w.s2("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            try {
                builder.y1(new u0(options));
            } catch (RemoteException e) {
                w.s2("Failed to specify native ad options", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                builder.D0(new c22(listener));
            } catch (RemoteException e) {
                w.s2("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.D1());
            } catch (RemoteException e) {
                w.k2("Failed to build AdLoader.", e);
                return null;
            }
        }
    }
}
