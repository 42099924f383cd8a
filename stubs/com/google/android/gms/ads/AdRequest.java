// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is a service not rebuilt here):
// a request that carries its request data (AdRequestData) to the ad loader.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestData;

public class AdRequest {
    /** The request data handed to the loader. */
    public final AdRequestData requestData;

    protected AdRequest(AdRequestData data) {
        requestData = data;
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(new AdRequestData());
        }
    }
}
