// Stand-in for the Google Mobile Ads request data that an AdRequest carries (obfuscated in the SDK; the
// ads service is not rebuilt here): no targeting is sent anywhere, so it holds nothing.
package com.google.android.gms.internal.ads;

public class AdRequestData {
    public AdRequestData() {
    }
}
