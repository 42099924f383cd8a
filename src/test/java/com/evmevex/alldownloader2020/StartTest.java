/*
 * Asserts what a user meets at launch by driving MainActivity through AppDriver under Robolectric.
 * It covers the home screen with storage permission granted, the permission request that comes
 * first without it, a download-finished broadcast after the activity is recreated, and a start
 * from a tile that opens the browser. Each test builds its own driver, and the permission tests
 * grant storage before start, because start already runs the activity's checks.
 */
package com.evmevex.alldownloader2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmevex.alldownloader2020.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.home.ui.HomeFragment;
import app.home.ui.WebVideoFragment;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnHomeWithTheTilesSearchBoxAndBottomBar() {
        AppDriver driver = new AppDriver().grantStorage();
        MainActivity main = driver.start();
        assertEquals("Video Downloader", MainActivity.toolbar.getTitle().toString());
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        // The tile labels in the order texts collects them from the recycler; a renamed, added or
        // reordered tile fails here.
        assertEquals(Arrays.asList("Facebook", "Instagram", "Twitter", "Daily Motion", "Vimeo", "Gallery", "Pencil Sketch",
                "Status Saver", "HD Camera", "Calculator Lock", "Cam Scanner", "Tree Photo"), AppDriver.texts(main.findViewById(R.id.recycler)));
        EditText search = main.findViewById(R.id.etSearchBrowser);
        assertTrue(search.isShown());
        // No site was visited yet, so the browser item is hidden.
        assertEquals(Arrays.asList("Home", "Downloads"), AppDriver.texts(main.findViewById(R.id.bottom_nav_view)));
    }

    @Test
    public void withoutStoragePermissionAsksFirstAndShowsHomeOnTheAnswer() {
        AppDriver driver = new AppDriver();
        MainActivity main = driver.start();
        // Without the grant, a request with code 101 goes out and no fragment fills the content
        // frame until it is answered.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(main.getFragmentManager().findFragmentById(R.id.content_frame));
        // The answer carries no permissions and no results at all, yet the home screen still
        // follows.
        main.onRequestPermissionsResult(101, new String[0], new int[0]);
        driver.idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }

    @Test
    public void aFinishedDownloadToastsOnceAfterTheActivityWasRecreated() {
        AppDriver driver = new AppDriver().grantStorage();
        driver.start();
        driver.controller.destroy();
        // A fresh activity after the first was destroyed; the single toast asserted below shows
        // that the broadcast is handled once, not once per activity created.
        driver.start();
        LocalBroadcastManager.getInstance(driver.app).sendBroadcast(new Intent("progress_update").putExtra("downloadComplete", true));
        driver.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Downloading Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedFromATileShowsTheBrowserOnTheSavedSite() {
        AppDriver driver = new AppDriver().grantStorage();
        // Saved before start, so the browser already has a site to open when the intent names a
        // tile click.
        PrefsHelper.putString(driver.app, "webURL", "https://www.dailymotion.com");
        MainActivity main = driver.start(new Intent(driver.app, MainActivity.class).putExtra("homeItemClick", "url"));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof WebVideoFragment);
        assertEquals("https://www.dailymotion.com", WebVideoFragment.webView.getUrl());
        // Once a site is open, the Browser tab appears between Home and Downloads.
        assertEquals(Arrays.asList("Home", "Browser", "Downloads"), AppDriver.texts(main.findViewById(R.id.bottom_nav_view)));
    }
}
