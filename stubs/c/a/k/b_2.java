// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle under its compiled name c.a.k.b_2
// (AndroidX is not served as a jar): drives the arrow drawable from the DrawerLayout's events.
package c.a.k;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    /** mActivityImpl */
    public Delegate a_4;
    /** mDrawerLayout */
    public DrawerLayout b;
    /** mSlider */
    public c.a.m.a.d_2 c;
    /** mDrawerIndicatorEnabled */
    public boolean e = true;
    /** mOpenDrawerContentDescRes */
    public int f;
    /** mCloseDrawerContentDescRes */
    public int g;
    /** mWarnedForDisplayHomeAsUp */
    public boolean h;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a_4 = new Delegate(activity);
        b = drawerLayout;
        ActionBar actionBar = activity.getActionBar();
        Context context = actionBar != null ? actionBar.getThemedContext() : activity;
        c = new c.a.m.a.d_2(context);
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
    }

    /** setPosition */
    public void e(float position) {
        c.setProgress(position);
    }

    /** toggle: closes the start drawer when it is open, opens it otherwise. */
    public void f() {
        View drawer = b.e(8388611);
        if (drawer != null && b.n(drawer)) {
            b.b(8388611);
        } else {
            b.openDrawer(8388611);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** The activity's framework action bar, looked up on each call. */
    public static class Delegate {
        private final Activity activity;

        public Delegate(Activity activity) {
            this.activity = activity;
        }

        /** isNavigationVisible */
        public boolean b() {
            ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** setActionBarUpIndicator */
        public void a(Drawable upDrawable, int contentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upDrawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
