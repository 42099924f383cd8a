/*
 * Shows the search icon while the search field has focus and sets it GONE when focus leaves, so
 * the icon is tappable only while typing.
 */
package app.home.ui;

import android.view.View;
import android.widget.ImageView;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final HomeFragment homeFragment;

    public SearchFocusListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView iconView;
        int visibility;
        // Both branches use the same icon and differ only in visibility.
        if (hasFocus) {
            iconView = this.homeFragment.searchIcon;
            visibility = View.VISIBLE;
        } else {
            iconView = this.homeFragment.searchIcon;
            visibility = View.GONE;
        }
        iconView.setVisibility(visibility);
    }
}
