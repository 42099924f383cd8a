// Stand-in for the Google Mobile Ads client holder (obfuscated in the SDK; the ads service is not
// rebuilt here): its single instance j holds the broker b that ad loader builders come from.
package app.ui.binding;

public class z22 {
    public static z22 j = new z22();

    public o22 b = new o22();
}
