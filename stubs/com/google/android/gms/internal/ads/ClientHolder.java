// Stand-in for the Google Mobile Ads client holder (obfuscated in the SDK; the ads service is not
// rebuilt here): its single instance holds the broker that ad loader builders come from.
package com.google.android.gms.internal.ads;

public class ClientHolder {
    public static ClientHolder instance = new ClientHolder();

    public ClientApiBroker broker = new ClientApiBroker();
}
