// Stand-in for the Google Mobile Ads mediation adapter creator (obfuscated in the SDK; the ads service
// is not rebuilt here): no mediation, so it holds nothing.
package app.ui.binding;

public class g9 {
    public g9() {
    }
}
