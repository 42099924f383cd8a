package app.main;

/**
 * The constructor ignores appContext; all work happens in b, which reads the static
 * AppContext.bridge.
 */
public class StartupTask extends d.c.b.a.a.b_2 {
    public StartupTask(AppContext appContext) {

    }

    // Loads a new ad request into the shared ad instance
    @Override
    public void b() {
        // AppContext.bridge starts as null and must be assigned before b runs.
        AppContext.bridge.loadAd(new d.c.b.a.a.d_2.a().a());
    }
}
