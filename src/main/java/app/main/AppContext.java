/*
 * Holds app-wide static state: a lazily created singleton plus a shared interstitial ad and key,
 * all starting null.
 */
package app.main;

import com.google.android.gms.ads.InterstitialAd;

public class AppContext {

    public static AppContext instance=null;
    public static InterstitialAd interstitialAd=null;
    public static String key =null;

    public static AppContext getInstance() {
        if(instance==null){
            instance=new AppContext();
        }
        return instance;
    }
}
