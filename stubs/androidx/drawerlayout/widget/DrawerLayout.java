// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX is not served as a jar): a
// FrameLayout whose children with a start/end (left/right) layout_gravity are drawers, shown or hidden.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Null until the app assigns a list. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) {
                child.setVisibility(GONE);
            }
        }
    }

    private int horizontalGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int drawerGravity(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? horizontalGravity(((LayoutParams) params).gravity) : 0;
    }

    private boolean isDrawer(View child) {
        int gravity = drawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    public View findDrawerWithGravity(int gravity) {
        int wanted = horizontalGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && drawerGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && isDrawerOpen(drawer)) {
            drawer.setVisibility(GONE);
            if (mListeners != null) {
                for (DrawerListener listener : mListeners) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    /**
     * Shows the drawer at once, where AndroidX slides it in; a gravity with no drawer is ignored
     * here, but AndroidX throws.
     */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer != null && !isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (mListeners != null) {
                for (DrawerListener listener : mListeners) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    /** A touch that starts outside an open drawer closes it and goes no further. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int gravity : new int[] {Gravity.LEFT, Gravity.RIGHT}) {
                View drawer = findDrawerWithGravity(gravity);
                if (drawer != null && isDrawerOpen(drawer)) {
                    Rect hit = new Rect();
                    drawer.getHitRect(hit);
                    if (!hit.contains((int) event.getX(), (int) event.getY())) {
                        closeDrawer(gravity);
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
