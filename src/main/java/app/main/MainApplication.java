package app.main;

import android.app.Application;

import d.c.b.a.a.d_2;
import d.c.b.a.a.i;

/**
 * Creates the shared interstitial ad at start and loads it. StartupTask, its listener, loads the
 * next one each time one is closed.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.bridge = new i(this);
        AppContext.bridge.setAdListener(new StartupTask(AppContext.getInstance()));
        AppContext.bridge.b(new d_2.a().a());
    }
}
