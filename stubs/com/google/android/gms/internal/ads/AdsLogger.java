// Stand-in for the Google Mobile Ads client logger (obfuscated in the SDK; the ads service is not
// rebuilt here): writes the ad loaders' failures to the log under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLogger {
    public static void warning(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
