// Stand-in for the Google Mobile Ads client broker (obfuscated in the SDK; the ads service is not
// rebuilt here): nothing remote to reach, so it holds nothing.
package com.google.android.gms.internal.ads;

public class ClientApiBroker {
}
