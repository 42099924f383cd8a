package app.main;

import android.graphics.drawable.Drawable;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;

public class NavigationIconSetter implements Runnable {
    public final MainActivity activity;

    public NavigationIconSetter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the icon from the activity's resources and sets it on the static MainActivity.toolbar,
     * which must already be set when this runs.
     */
    @Override
    public void run() {
        Drawable navigationIconDrawable = b.a.a.a.a.u(this.activity.getResources(), R.mipmap.navigation_icon, null);
        MainActivity.toolbar.setNavigationIcon(navigationIconDrawable);
    }
}
