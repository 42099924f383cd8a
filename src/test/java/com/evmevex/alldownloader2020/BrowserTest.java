/*
 * Drives the in-app browser of MainActivity through AppDriver. Each test saves a site address
 * under the "webURL" preference and starts MainActivity with "homeItemClick" set to "url", so it
 * opens on that site. driver.page then feeds page loads, and optionally one loaded resource, into
 * the web view. Download tests tap Download and compare the one saved .mp4 with expected bytes
 * read from stubs/data/media. Failure tests look at notifications, toasts and the services that
 * were started. WebVideoFragment's static webView, downloadFab and downloadFabNoFound are read
 * directly after each step.
 */
package com.evmevex.alldownloader2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.evmevex.alldownloader2020.activity.MainActivity;
import com.evmevex.alldownloader2020.service.DMDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.home.ui.WebVideoFragment;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * grantStorage runs before any activity starts. HomeTest shows that without it a site tile
     * only asks for permission.
     */
    private final AppDriver driver = new AppDriver().grantStorage();

    // The browser as a Home tile opens it: the site saved, MainActivity started on it
    private MainActivity openSite(String url) {
        // The preference has to be written before start: HomeTest shows a tile or search saves
        // "webURL" and then restarts the activity with this same extra.
        PrefsHelper.putString(driver.app, "webURL", url);
        return driver.start(new Intent(driver.app, MainActivity.class).putExtra("homeItemClick", "url"));
    }

    private static byte[] media(String path) throws IOException {
        // The relative path resolves against the working directory of the test run.
        return Files.readAllBytes(Paths.get("stubs/data/media", path));
    }

    /** Waits for the one file a download saves and returns its bytes. */
    private byte[] downloaded(String prefix) throws IOException {
        // Completion is detected by the toast, polled for up to ten seconds. The folder is listed
        // only after the toast has shown.
        assertTrue("no " + prefix + " download", driver.waitUntil(() -> ShadowToast.showedToast("Downloading Completed"), 10000));
        // Only names with the service's prefix and an .mp4 ending count. No match, or a second
        // one, fails the next assertion.
        File[] files = AppDriver.downloadFolder().listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".mp4"));
        assertEquals(1, files.length);
        return Files.readAllBytes(files[0].toPath());
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsTheSavedSiteWithItsSettingsProgressAndBackKey() {
        openSite("https://m.facebook.com/");
        WebView webView = WebVideoFragment.webView;
        assertEquals("https://m.facebook.com/", webView.getUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getUserAgentString().contains("Mobile Safari"));
        View progress = driver.main.findViewById(R.id.progress);
        // Calls the chrome client's progress callback directly with 40 percent, which must make
        // the progress view visible.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(shown(progress));
        // A finished page load must hide the progress view again.
        driver.page("https://m.facebook.com/watch");
        assertFalse(shown(progress));
        driver.page("https://m.facebook.com/watch/1");
        // Keys other than back reach the page.
        assertFalse(driver.webKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Back steps back in the page while it can, then goes to the activity, which saves the site.
        driver.webBack();
        // One back step leaves the web view on the watch page, one history entry earlier.
        assertEquals("https://m.facebook.com/watch", webView.getOriginalUrl());
        // Clearing the preference first means the value read after the second back can only have
        // been written when the activity handled it.
        PrefsHelper.putString(driver.app, "webURL", "");
        driver.webBack();
        // What gets saved is the site's root address, not the last page visited.
        assertEquals("https://m.facebook.com/", PrefsHelper.getString(driver.app, "webURL", ""));
    }

    @Test
    public void twitterShowsItsDialogOnTheFirstVisitOnly() {
        openSite("https://mobile.twitter.com");
        // The first visit brings up a dialog that is closed with OK.
        driver.tap("OK");
        assertNull(driver.dialog());
        // Opening the same site again shows no dialog, so the seen state outlives the activity.
        openSite("https://mobile.twitter.com");
        assertNull(driver.dialog());
    }

    @Test
    public void savesAndRestoresThePageAndSavesTheSiteWhenLeaving() {
        openSite("https://www.dailymotion.com");
        driver.page("https://www.dailymotion.com/video/x7tgad0");
        FragmentManager manager = driver.main.getFragmentManager();
        // Saves the browser fragment's state as the framework does on recreation. A fresh fragment
        // built from that state then replaces it.
        Fragment.SavedState state = manager.saveFragmentInstanceState(manager.findFragmentById(R.id.content_frame));
        WebVideoFragment restored = new WebVideoFragment();
        restored.setInitialSavedState(state);
        driver.main.showFragment(restored);
        // Lets the fragment transaction and its view creation run before the static webView is
        // read.
        driver.idle();
        assertEquals("https://www.dailymotion.com/video/x7tgad0", WebVideoFragment.webView.copyBackForwardList().getCurrentItem().getUrl());
        // Another address is stored first, so the assertion proves that leaving through Home wrote
        // the site back. What is written is the site root, not the video page that was open.
        PrefsHelper.putString(driver.app, "webURL", "https://vimeo.com/watch");
        driver.tap("Home");
        assertEquals("https://www.dailymotion.com", PrefsHelper.getString(driver.app, "webURL", ""));
    }

    @Test
    public void downloadsTheMediaAFacebookPageLoads() throws IOException {
        openSite("https://m.facebook.com/");
        // A script whose name only holds "mov" is no media.
        driver.page("https://m.facebook.com/", "https://m.facebook.com/rsrc/removed.js");
        assertFalse(shown(WebVideoFragment.downloadFab));
        // An .mp4 resource loaded by the page is what Download saves, with the "facebook_" name
        // prefix.
        driver.page("https://m.facebook.com/watch", "https://media.example/facebook/video.mp4");
        driver.tap("Download");
        assertArrayEquals(media("facebook/video.mp4"), downloaded("facebook_"));
    }

    @Test
    public void downloadsTheMp4AnInstagramPageLoads() throws IOException {
        openSite("https://www.instagram.com");
        driver.page("https://www.instagram.com/p/1", "https://media.example/instagram/clip.mp4");
        driver.tap("Download");
        assertArrayEquals(media("instagram/clip.mp4"), downloaded("instagram_"));
    }

    @Test
    public void downloadsTheProgressiveFileOfAVimeoVideo() throws IOException {
        openSite("https://vimeo.com/watch");
        // An address without a video offers none; one with "www." gives the same video id.
        driver.page("http://vimeo.com");
        // An address with no video id shows the not-found button.
        assertTrue(shown(WebVideoFragment.downloadFabNoFound));
        driver.page("https://www.vimeo.com/76979871");
        // The video lookup finishes in the background, so the download button is polled for up to
        // ten seconds.
        assertTrue(driver.waitUntil(() -> shown(WebVideoFragment.downloadFab), 10000));
        driver.tap("Download");
        // Of the video's progressive files, the one expected is the 720p file.
        assertArrayEquals(media("vimeo/76979871/720p.mp4"), downloaded("vimeo_"));
    }

    @Test
    public void downloadsTheHls480StreamOfADailymotionVideoAsOneFile() throws IOException {
        openSite("https://www.dailymotion.com");
        // The player metadata resource is what starts the stream lookup for this video id.
        driver.page("https://www.dailymotion.com/video/x7tgad0", "https://www.dailymotion.com/player/metadata/video/x7tgad0");
        assertTrue(driver.waitUntil(() -> shown(WebVideoFragment.downloadFab), 10000));
        driver.tap("Download");
        // The expected file is the three 480 segments joined in order seg0, seg1, seg2. A download
        // that skips or reorders a segment fails the comparison.
        ByteArrayOutputStream segments = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            segments.write(media("dm/x7tgad0/480/seg" + i + ".ts"));
        }
        assertArrayEquals(segments.toByteArray(), downloaded("dailyMotion_"));
        // The stream download also posts a notification, and the first one must end with the
        // completed text.
        assertTrue(driver.notifications().get(0).endsWith("Downloading Completed"));
    }

    @Test
    public void downloadsTheLargestVideoOfATwitterStatusPage() throws IOException {
        String status = "https://twitter.com/user/status/1234567890?s=20";
        PrefsHelper.putBoolean(driver.app, "isTwitter", false);
        openSite(status);
        // The status address is passed both as the page and as its loaded resource.
        driver.page(status, status);
        driver.tap("Download");
        // The expected file is the 1280x720 variant, which the test name calls the largest.
        assertArrayEquals(media("twitter/1234567890/1280x720.mp4"), downloaded("twitter_"));
    }

    @Test
    public void aCopiedStatusLinkDownloadsThatStatusVideo() throws IOException {
        openSite("https://m.facebook.com/");
        // A status link copied while another site is open is enough to offer that status's video.
        driver.app.getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/user/status/1234567890?s=09"));
        // Lets the app react to the clip change before Download is tapped.
        driver.idle();
        driver.tap("Download");
        assertArrayEquals(media("twitter/1234567890/1280x720.mp4"), downloaded("twitter_"));
    }

    @Test
    public void aFailingSegmentCancelsTheStreamDownloadAndLeavesNoFile() {
        File folder = AppDriver.downloadFolder();
        // Starts the stream service directly with its URL, TITLE and PATH extras, without going
        // through the browser.
        driver.startService(new Intent(driver.app, DMDownloadService.class)
                .putExtra("URL", "https://media.example/dm/x7tgad0/480/broken.m3u8")
                .putExtra("TITLE", "broken").putExtra("PATH", folder.getPath()));
        assertTrue(driver.waitUntil(() -> driver.notifications().get(0).endsWith("Downloading Canceled"), 10000));
        // No partial file named from TITLE plus .mp4 may remain after the cancel.
        assertFalse(new File(folder, "broken.mp4").exists());
    }

    @Test
    public void aMissingFileShowsTheFailureAndKeepsNothing() {
        openSite("https://www.instagram.com");
        driver.page("https://www.instagram.com/p/2", "https://media.example/instagram/gone.mp4");
        driver.tap("Download");
        // The notification list can still be empty while the download runs, so it is checked
        // before get(0).
        assertTrue(driver.waitUntil(() -> !driver.notifications().isEmpty() && driver.notifications().get(0).endsWith("Downloading Failed"), 10000));
        // The folder must be empty: no partial file is kept.
        assertEquals(0, AppDriver.downloadFolder().list().length);
    }

    @Test
    public void aMediaUrlWithoutMp4StartsNoDownload() {
        openSite("https://m.facebook.com/");
        driver.page("https://m.facebook.com/watch", "https://media.example/facebook/video.mov");
        driver.tap("Download");
        // Passes only if no started service has a simple class name beginning with "Background".
        assertTrue(driver.services.stream().noneMatch(service -> service.getClass().getSimpleName().startsWith("Background")));
    }

    @Test
    public void aDailymotionVideoWithoutA480StreamOffersNoDownload() {
        openSite("https://www.dailymotion.com");
        driver.page("https://www.dailymotion.com/video/x7no480", "https://www.dailymotion.com/player/metadata/video/x7no480");
        // The expected result is something that never appears, so nothing can be polled. A fixed
        // three seconds is allowed for the lookup instead.
        driver.settle(3000);
        assertFalse(shown(WebVideoFragment.downloadFab));
        assertTrue(shown(WebVideoFragment.downloadFabNoFound));
    }

    @Test
    public void anUnknownStatusIdDownloadsNothing() {
        String status = "https://twitter.com/user/status/999?s=20";
        PrefsHelper.putBoolean(driver.app, "isTwitter", false);
        openSite(status);
        driver.page(status, status);
        driver.tap("Download");
        // Here too a fixed wait stands in for polling, since the expected result is that no
        // service ever starts.
        driver.settle(3000);
        assertTrue(driver.services.stream().noneMatch(service -> service.getClass().getSimpleName().startsWith("Background")));
    }
}
