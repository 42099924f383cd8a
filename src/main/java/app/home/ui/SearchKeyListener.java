/*
 * Turns Enter in the search field into a call to openSearchOrUrl with an empty argument, which
 * makes it read the field's own text.
 */
package app.home.ui;

import android.view.KeyEvent;
import android.view.View;

public class SearchKeyListener implements View.OnKeyListener {
    public final HomeFragment homeFragment;

    public SearchKeyListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter searches the typed text; every other key reaches the field
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            HomeFragment.openSearchOrUrl(this.homeFragment, "");
        }
        // Enter's up event is consumed as well, but only the down event searches, so one press
        // runs one search.
        return keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
