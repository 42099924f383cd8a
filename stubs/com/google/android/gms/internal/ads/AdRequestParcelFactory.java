// Stand-in for the Google Mobile Ads request parcel factory (obfuscated in the SDK; the ads service is
// not rebuilt here): the parcel is the request data itself.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcelFactory {
    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
