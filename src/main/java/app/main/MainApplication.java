/*
 * Runs once per process as the application starts, before any activity, so the interstitial
 * already exists when a screen first uses it.
 */
package app.main;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Creates the shared interstitial ad at start and loads it. StartupTask, its listener, loads the
 * next one each time one is closed.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.interstitialAd = new InterstitialAd(this);
        // Setting the listener before loadAd makes the first load's events reach it too.
        AppContext.interstitialAd.setAdListener(new StartupTask(AppContext.getInstance()));
        AppContext.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
