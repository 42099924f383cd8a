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
            i = 0;
        } else {
            iconView = this.homeFragment.searchIcon;
            i = 8;
        }
        iconView.setVisibility(i);
    }
}
