// Stand-in for com.google.android.gms.ads.AdLoader under its short compiled name (Google Mobile Ads is
// a service not rebuilt here): a(d_2) is loadAd.
package d.c.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ui.binding.IAdLoader;

public class c_2 extends AdLoader {
    public c_2(Context context, IAdLoader loader) {
        super(context, loader);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
