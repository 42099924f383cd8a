// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is a service not rebuilt here):
// a request that carries its request data (z42) to the ad loader.
package com.google.android.gms.ads;

import app.ui.binding.z42;

public class AdRequest {
    /** The request data handed to the loader. */
    public final z42 requestData;

    protected AdRequest(z42 data) {
        requestData = data;
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(new z42());
        }
    }
}
