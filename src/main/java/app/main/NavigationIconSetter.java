/*
 * Runnable that loads the navigation icon from the activity's resources and sets it on
 * MainActivity's static toolbar.
 */
package app.main;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;

public class NavigationIconSetter implements Runnable {
    public final MainActivity activity;

    public NavigationIconSetter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Drawable navigationIconDrawable = ResourcesCompat.getDrawable(this.activity.getResources(), R.mipmap.navigation_icon, null);
        // MainActivity.toolbar is static and must already be assigned when this runs.
        MainActivity.toolbar.setNavigationIcon(navigationIconDrawable);
    }
}
