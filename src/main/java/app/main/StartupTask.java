package app.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * The constructor ignores appContext; all work happens in onAdClosed, which reads the static
 * AppContext.interstitialAd.
 */
public class StartupTask extends AdListener {
    public StartupTask(AppContext appContext) {

    }

    // Loads a new ad request into the shared ad instance
    @Override
    public void onAdClosed() {
        // AppContext.interstitialAd starts as null and must be assigned before onAdClosed runs.
        AppContext.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
