/*
 * Shows the fragment's progress bar while the WebView reports load progress and hides it once
 * progress reaches 100.
 */
package app.home.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    public final WebVideoFragment fragment;


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Set on every update, so the bar reappears for each new load.
        fragment.progressBar.setVisibility(View.VISIBLE);
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    public ProgressChromeClient(WebVideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
