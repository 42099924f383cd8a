// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (AndroidX is not served as a jar):
// drives the arrow drawable from the DrawerLayout's events.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public Delegate mActivityImpl;
    public DrawerLayout mDrawerLayout;
    public DrawerArrowDrawable mSlider;
    public boolean mDrawerIndicatorEnabled = true;
    public int mOpenDrawerContentDescRes;
    public int mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        mActivityImpl = new Delegate(activity);
        mDrawerLayout = drawerLayout;
        android.app.ActionBar actionBar = activity.getActionBar();
        Context context = actionBar != null ? actionBar.getThemedContext() : activity;
        mSlider = new DrawerArrowDrawable(context);
        mOpenDrawerContentDescRes = openDrawerContentDescRes;
        mCloseDrawerContentDescRes = closeDrawerContentDescRes;
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    /** Closes the start drawer when it is open, opens it otherwise. */
    public void toggle() {
        // Lock modes are ignored here; AndroidX's toggle neither closes a drawer locked open nor
        // opens one locked closed.
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer != null && mDrawerLayout.isDrawerOpen(drawer)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only the arrow moves here; AndroidX also switches the home button's content description
        // between the open and close strings.
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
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

        public boolean isNavigationVisible() {
            android.app.ActionBar actionBar = activity.getActionBar();
            return actionBar != null && (actionBar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(upDrawable);
                actionBar.setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
