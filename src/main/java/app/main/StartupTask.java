package app.main;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * The constructor ignores appContext; all work happens in onAdClosed, which reads the static
 * AppContext.bridge.
 */
public class StartupTask extends AdListener {
    public StartupTask(AppContext appContext) {

    }

    // Loads a new ad request into the shared ad instance
    @Override
    public void onAdClosed() {
        // AppContext.bridge starts as null and must be assigned before onAdClosed runs.
        AppContext.bridge.loadAd(new AdRequest.Builder().build());
    }
}
