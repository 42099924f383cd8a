// Stand-in for the Google Mobile Ads call that creates an ad loader builder (obfuscated in the SDK; the
// ads service is not rebuilt here). No server is asked, so the broker, unit id and adapter creator
// are not used.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderCreator {
    public AdLoaderBuilderCreator(ClientApiBroker broker, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    /** Returns a new ad loader builder (an IAdLoaderBuilder) for the context. */
    public Object create(Context context, boolean remoteOnly) {
        return new IAdLoaderBuilder();
    }
}
