// Stand-in for com.google.android.material.navigation.NavigationView (Material is not served as a
// jar): a vertical list with one tappable row per visible item of the app:menu menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evmevex.alldownloader2020.R;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private ColorStateList iconTint;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = array.getResourceId(R.styleable.NavigationView_menu, 0);
        array.recycle();
        menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    /** Tints the item icons; null leaves them in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        if (isAttachedToWindow()) {
            buildRows();
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The rows are built here, after the app has set the items' action views. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setTintList(iconTint);
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                title.setCompoundDrawablePadding(padding);
            }
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            View actionView = item.getActionView();
            if (actionView != null) {
                if (actionView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) actionView.getParent()).removeView(actionView);
                }
                row.addView(actionView);
            }
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
