// Stand-in for the Google Mobile Ads request parcel factory (obfuscated in the SDK; the ads service is
// not rebuilt here): the parcel is the request data itself.
package app.ui.binding;

import android.content.Context;

public class g22 {
    public static z42 a(Context context, z42 request) {
        return request;
    }
}
