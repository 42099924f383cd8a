package app.home.ui;

import android.view.View;
import android.widget.ImageView;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final HomeFragment homeFragment;

    public SearchFocusListener(HomeFragment searchFocusListener) {
        this.homeFragment = searchFocusListener;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ImageView iconView;
        int i;
        if (z) {
            iconView = this.homeFragment.searchIcon;
            i = View.VISIBLE;
        } else {
            iconView = this.homeFragment.searchIcon;
            i = View.GONE;
        }
        iconView.setVisibility(i);
    }
}
