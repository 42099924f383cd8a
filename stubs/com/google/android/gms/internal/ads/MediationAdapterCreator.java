// Stand-in for the Google Mobile Ads mediation adapter creator (obfuscated in the SDK; the ads service
// is not rebuilt here): no mediation, so it holds nothing.
package com.google.android.gms.internal.ads;

public class MediationAdapterCreator {
    public MediationAdapterCreator() {
    }
}
