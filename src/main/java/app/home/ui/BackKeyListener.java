package app.home.ui;

import android.view.KeyEvent;
import android.view.View;

import com.evmevex.alldownloader2020.activity.MainActivity;

public class BackKeyListener implements View.OnKeyListener {
    public BackKeyListener (WebVideoFragment fragment) {
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back key released: go back in the web view, else leave the screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Uses the shared static web view, not the fragment given to the constructor.
            if (WebVideoFragment.webView.canGoBack()) {
                WebVideoFragment.webView.goBack();
            } else {
                MainActivity.currentActivity.onBackPressed();
            }
        }
        // Only the back key is consumed; other keys reach the view.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
