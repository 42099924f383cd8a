/*
 * Handles a tap on a tab icon by looking up the title at its position in the adapter and switching
 * on that text. Five titles open a site inside the app through openSite. That method stores the
 * URL in preferences under "webURL" and starts MainActivity with the extra "homeItemClick" set to
 * "url". Seven other titles open a store listing page through ACTION_VIEW, and any other title
 * does nothing.
 */
package app.adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util.NetworkHelper;

import com.evmevex.alldownloader2020.R;
import com.evmevex.alldownloader2020.activity.MainActivity;

import app.home.ui.HomeFragment;
import app.util.PrefsHelper;

public class TabItemClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;

    public TabItemClickListener(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String name = this.adapter.titles[this.position];
        // Throws ClassCastException unless the adapter's listener is a HomeFragment.
        HomeFragment fragment = (HomeFragment) this.adapter.listener;
        // String switch matching is exact and case-sensitive, so any title that differs by a
        // character falls to default. A null title throws NullPointerException.
        switch (name) {
            case "Facebook":
                openSite(fragment, "https://m.facebook.com/");
                break;
            case "Instagram":
                openSite(fragment, "https://www.instagram.com");
                break;
            case "Twitter":
                openSite(fragment, "https://mobile.twitter.com");
                break;
            case "Daily Motion":
                openSite(fragment, "https://www.dailymotion.com");
                break;
            case "Vimeo":
                openSite(fragment, "https://vimeo.com/watch");
                break;
            case "Gallery":
                // Hands the store link to whichever installed app handles viewing https links.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoviewer")));
                break;
            case "Pencil Sketch":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.drawingfilter")));
                break;
            case "Status Saver":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.storykeeper")));
                break;
            case "HD Camera":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.snapshotapp")));
                break;
            case "Calculator Lock":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.securenumbers")));
                break;
            case "Cam Scanner":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.pagecapture")));
                break;
            case "Tree Photo":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.bordermaker")));
                break;
            default:
                break;
        }
    }

    // Opens the site in the app's browser when storage permissions and network are available
    private void openSite(HomeFragment fragment, String url) {
        // Both storage permissions must be granted; otherwise the fragment asks for permission instead of
        // opening the site.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Connectivity is checked only once both storage permissions are granted.
            if (NetworkHelper.isConnected(fragment.getActivity())) {
                // The URL travels through preferences rather than the intent. The extra only tells
                // the new MainActivity to read it, so both keys must match what that activity
                // looks up.
                PrefsHelper.putString(fragment.getActivity(), "webURL", url);
                Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                intent.putExtra("homeItemClick", "url");
                fragment.startActivity(intent);
                // A new MainActivity is started and the current static one is finished, so
                // MainActivity.currentActivity must not be null here.
                MainActivity.currentActivity.finish();
            } else {
                // No connection: only a short toast is shown, and the current screen stays.
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Nothing opens on this tap; the fragment asks for permission instead.
            fragment.requestStoragePermission();
        }
    }
}
