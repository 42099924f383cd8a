package app.home.ui;

import android.view.KeyEvent;
import android.view.View;

import com.evmevex.alldownloader2020.activity.MainActivity;

public class FragmentBackKeyListener implements View.OnKeyListener {
    /**
     * The fragment argument is not kept; the static web view is used instead.
     */
    public FragmentBackKeyListener(WebVideoFragment fragment) {
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back key released: go back in the web view, else leave the screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (WebVideoFragment.webView.canGoBack()) {
                WebVideoFragment.webView.goBack();
            } else {
                MainActivity.currentActivity.onBackPressed();
            }
        }
        // Consumes only the back key; other keys reach the view.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
