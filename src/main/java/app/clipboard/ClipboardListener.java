/*
 * Runs on every clipboard change. It stores the current clip in the shared ClipboardService
 * fields. When the clip has an item, it takes the first item's text, shows the WebVideoFragment
 * download button and gives that button a TwitterDownloadClickListener built for that text.
 */
package app.clipboard;

import android.content.ClipboardManager;

import com.evmevex.alldownloader2020.service.ClipboardService;

import app.home.ui.TwitterDownloadClickListener;
import app.home.ui.WebVideoFragment;

public class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final ClipboardService service;

    public ClipboardListener(ClipboardService service) {
        this.service = service;
    }

    @Override
    public void onPrimaryClipChanged() {
        int itemCount;

        // Get the current clipboard data
        if (service.clipboardManager.hasPrimaryClip()) {
            // The clip is kept on the service, so service.clipData is null whenever the clipboard
            // has no primary clip.
            service.clipData = service.clipboardManager.getPrimaryClip();
            itemCount = service.clipData.getItemCount();
        } else {
            service.clipData = null;
            itemCount = 0;
        }

        // Process clipboard data if available
        if (itemCount > 0) {
            try {
                // getText can return null for a non-text item. The call then throws here before
                // the button is shown or rewired, and the catch below swallows it.
                String clipboardText = service.clipData.getItemAt(0).getText().toString();
                WebVideoFragment.showDownloadFab();
                WebVideoFragment.downloadFab.setOnClickListener(
                        new TwitterDownloadClickListener(service, clipboardText));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
