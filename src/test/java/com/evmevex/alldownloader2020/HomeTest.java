/*
 * Drives MainActivity's Home screen through AppDriver. This covers the site tiles, the search box,
 * the update dialog raised by a background check, the drawer and toolbar links, the back-key
 * rating flow and the bottom bar. Tapping a site or searching saves the address under "webURL",
 * starts a new MainActivity with "homeItemClick" set to "url", and finishes the old one.
 * reopensOnBrowserAt starts that intent and checks that the browser opens on the address. Store
 * links are compared as STORE plus a package name. Most tests begin through home(), which grants
 * storage and closes the update dialog first.
 */
package com.evmevex.alldownloader2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evmevex.alldownloader2020.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.home.ui.FinishFragment;
import app.home.ui.HomeFragment;
import app.home.ui.WebVideoFragment;
import app.main.AppContext;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORE = "http://play.google.com/store/apps/details?id=";
    /**
     * Storage is not granted here, because one test must start without it.
     */
    private final AppDriver d = new AppDriver();

    /** Starts on Home and closes the update dialog the check service brings up. */
    private MainActivity home() {
        d.grantStorage().start();
        return closeUpdate();
    }

    private MainActivity closeUpdate() {
        // The update dialog comes from a background check, so up to 20 seconds are allowed. Every
        // test using home() fails if it never shows.
        assertTrue(d.waitUntil(() -> d.dialog() != null, 20000));
        d.tap("X");
        return d.main;
    }

    private String webUrl() {
        return PrefsHelper.getString(d.app, "webURL", "");
    }

    private String lastUrl() {
        return d.lastStarted().getDataString();
    }

    private Fragment shown() {
        // The fragment in content_frame is the tab shown at the moment.
        return d.main.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The new MainActivity the tap or search started on the browser, old one finished. */
    private void reopensOnBrowserAt(String url) {
        // The intent must carry "url" and the old activity must be finishing. Starting the intent
        // must then show the browser on the address.
        Intent restart = d.takeStarted(MainActivity.class.getName());
        assertEquals("url", restart.getStringExtra("homeItemClick"));
        assertTrue(d.main.isFinishing());
        d.start(restart);
        assertTrue(shown() instanceof WebVideoFragment);
        assertEquals(url, WebVideoFragment.webView.getUrl());
    }

    /** Types the text into the search box key by key, then presses Enter. */
    private void search(String text) {
        EditText box = d.main.findViewById(R.id.etSearchBrowser);
        // Keys are sent one at a time. The "\n" that follows acts as Enter, which runs the search,
        // and idle lets the resulting work finish.
        AppDriver.type(box, text);
        assertEquals(text, box.getText().toString());
        AppDriver.type(box, "\n");
        d.idle();
    }

    private void drawer() {
        // Acts as the toolbar's home button. The drawer test relies on it opening the drawer when
        // it is closed and closing it when it is open.
        d.main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    }

    private void addViewer(String scheme) {
        // Registers an app that views the given scheme. With activity checking on, only such a
        // registration lets a view intent for that scheme resolve.
        ComponentName app = new ComponentName("com.example." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(d.app.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(d.app.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void siteTileSavesTheSiteAndReopensOnTheBrowser() {
        home();
        d.tap("Facebook");
        assertEquals("https://m.facebook.com/", webUrl());
        reopensOnBrowserAt("https://m.facebook.com/");
    }

    @Test
    public void siteTileWithoutNetworkOnlyToasts() {
        home();
        // With no active network, a tile only toasts: nothing starts and "webURL" stays empty.
        shadowOf(d.main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        d.tap("Vimeo");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(d.startedActivities.isEmpty());
        assertEquals("", webUrl());
    }

    @Test
    public void siteTileWithoutStoragePermissionAsksForIt() {
        d.start();
        // Without grantStorage, the activity asks for permission at start. The empty result
        // delivered with code 101 lets it carry on to the update dialog.
        ShadowActivity.PermissionsRequest first = shadowOf(d.main).getLastRequestedPermission();
        d.main.onRequestPermissionsResult(101, new String[0], new int[0]);
        closeUpdate();
        d.tap("Twitter");
        // The tile then asks again with a new request under code 101, and does not restart on the
        // browser.
        assertNotSame(first, shadowOf(d.main).getLastRequestedPermission());
        assertEquals(101, shadowOf(d.main).getLastRequestedPermission().requestCode);
        assertNull(d.takeStarted(MainActivity.class.getName()));
        assertEquals("", webUrl());
    }

    @Test
    public void privacyPolicyLinkOpensItsPage() {
        home();
        d.tap("Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, d.lastStarted().getAction());
        assertEquals("https://example.com/privacy-policy", lastUrl());
    }

    @Test
    public void storeTileTreePhotoOpensItsStorePage() {
        home();
        d.tap("Tree Photo");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bordermaker", lastUrl());
    }

    @Test
    public void searchOfASiteUrlOpensTheBrowserOnIt() {
        home();
        search("https://vimeo.com/76979871");
        assertEquals("https://vimeo.com/76979871", webUrl());
        reopensOnBrowserAt("https://vimeo.com/76979871");
    }

    @Test
    public void searchOfAnAddressOffTheFiveSitesOpensTheBrowserOnIt() {
        home();
        // An address that is not one of the five site tiles still opens the browser on it.
        search("https://example.org/page");
        reopensOnBrowserAt("https://example.org/page");
    }

    @Test
    public void searchOfABareAddressOpensItOverHttp() {
        home();
        search("example.com");
        reopensOnBrowserAt("http://example.com");
    }

    @Test
    public void searchOfWordsOpensAGoogleSearch() {
        home();
        search("funny cats");
        // Text that is not an address becomes a Google search, with the space encoded as %20.
        reopensOnBrowserAt("https://www.google.com/search?q=funny%20cats");
    }

    @Test
    public void emptySearchDoesNothing() {
        home();
        // Empty text starts nothing, finishes nothing and saves nothing.
        search("");
        assertTrue(d.startedActivities.isEmpty());
        assertFalse(d.main.isFinishing());
        assertEquals("", webUrl());
    }

    @Test
    public void updateDialogShowsTheCheckedAppAndOpensItsStorePage() {
        d.grantStorage().start();
        assertTrue(d.waitUntil(() -> d.dialog() != null, 20000));
        assertEquals(Arrays.asList("X", "Video Downloader", "4.5 ⭐ |", "🔥New: faster downloads and a cleaner Downloads tab.", "UPDATE NOW"),
                AppDriver.texts(d.top()));
        ImageView icon = d.dialog().findViewById(R.id.logo);
        // The icon arrives after the dialog, so the test polls until it is a BitmapDrawable.
        assertTrue(d.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable, 20000));
        d.tap("UPDATE NOW");
        // The button opens the checked package's store page and closes the dialog.
        assertEquals(STORE + "com.evmevex.alldownloader2020", lastUrl());
        assertNull(d.dialog());
    }

    @Test
    public void anUpdateCheckAnsweringAfterHomeIsLeftShowsNoDialog() {
        // The Home fragment is kept, and then Home is left for Downloads.
        HomeFragment fragment = (HomeFragment) home().getFragmentManager().findFragmentById(R.id.content_frame);
        d.tap("Downloads");
        HomeFragment.UpdateCheckTask check = fragment.new UpdateCheckTask();
        // checkUrl is used as a prefix for the query. A check that answers after Home is gone must
        // finish without showing the update dialog.
        check.execute(fragment.checkUrl + "package=com.evmevex.alldownloader2020&version=1.0");
        assertTrue(d.waitUntil(() -> check.getStatus() == AsyncTask.Status.FINISHED, 20000));
        assertFalse(d.dialog() != null && AppDriver.texts(d.top()).contains("UPDATE NOW"));
    }

    @Test
    public void promotedAppReadsInstallNowAndCloseDismisses() {
        HomeFragment fragment = (HomeFragment) home().getFragmentManager().findFragmentById(R.id.content_frame);
        assertNull(d.dialog());
        assertTrue(d.startedActivities.isEmpty());
        // Pointing the check at another package gives the promotion form of the dialog, with
        // "INSTALL NOW" in place of "UPDATE NOW".
        fragment.checkUrl = "http://ads-check.example/every_app_ads/check.php?package=com.example.promoted&version=2.0.0";
        fragment.new UpdateCheckTask().execute(fragment.checkUrl);
        assertTrue(d.waitUntil(() -> d.dialog() != null, 20000));
        assertTrue(AppDriver.texts(d.top()).containsAll(Arrays.asList("Promoted Player", "4.2 ⭐ |", "INSTALL NOW")));
        d.tap("INSTALL NOW");
        assertEquals(STORE + "com.example.promoted", lastUrl());
    }

    @Test
    public void backOnHomeShowsTheInterstitialAndRateUsThenRatingWithFiveStars() {
        home();
        // The interstitial is loaded on Home. Back shows it and leaves it unloaded, and after idle
        // the exit screen offers "Rate Us".
        assertTrue(AppContext.interstitialAd.isLoaded());
        d.main.onBackPressed();
        assertFalse(AppContext.interstitialAd.isLoaded());
        d.idle();
        d.tap("Rate Us");
        assertEquals(Arrays.asList("Your rating helps us make Video Downloader better", "Tap a star to rate us", "Exit", "Rate"), AppDriver.texts(d.top()));
        ViewGroup stars = (ViewGroup) d.dialog().findViewById(R.id.star_5).getParent();
        // Tapping "5" fills all five stars, opens the store, sets "rate_click" and closes the
        // dialog.
        d.tap("5");
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.star_fill_icon, shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(STORE + "com.evmevex.alldownloader2020", lastUrl());
        assertTrue(PrefsHelper.getBoolean(d.app, "rate_click", false));
        assertNull(d.dialog());
        // Rated now: the next back's Rate Us button closes the app.
        d.main.onBackPressed();
        d.idle();
        d.tap("Rate Us");
        assertTrue(d.main.isFinishing());
        assertNull(d.dialog());
    }

    @Test
    public void ratingDialogOneStarThanksRateOpensTheStoreAndExitCloses() {
        home();
        d.main.onBackPressed();
        d.idle();
        d.tap("Rate Us");
        // One star only thanks: nothing starts until Rate is tapped, and Rate opens the store
        // without finishing. Exit then finishes the activity.
        d.tap("1");
        assertTrue(AppDriver.texts(d.top()).contains("Thanks for your rating"));
        assertTrue(d.startedActivities.isEmpty());
        d.tap("Rate");
        assertEquals(STORE + "com.evmevex.alldownloader2020", lastUrl());
        assertFalse(d.main.isFinishing());
        d.tap("Exit");
        assertTrue(d.main.isFinishing());
        assertNull(d.dialog());
    }

    @Test
    public void drawerSharesExplainsAndLinksAndTheToolbarMenuLinks() {
        home();
        View nav = d.main.findViewById(R.id.navigation);
        drawer();
        assertTrue(nav.isShown());
        d.tap("Share App");
        assertFalse(nav.isShown());
        assertEquals(Intent.ACTION_SEND, d.lastStarted().getAction());
        assertEquals("Check out Video Downloader App at:\n https://play.google.com/store/apps/details?id=com.evmevex.alldownloader2020",
                d.lastStarted().getStringExtra(Intent.EXTRA_TEXT));
        drawer();
        d.tap("How To Use");
        // The help dialog holds exactly the use_help string, and back on the dialog closes it.
        assertEquals(Arrays.asList(d.main.getString(R.string.use_help)), AppDriver.texts(d.top()));
        d.dialog().onBackPressed();
        drawer();
        // Each drawer entry's label paired with the package its store page must show, tapped in
        // turn after one drawer() call.
        String[][] links = {{"Background Remover", "com.autobackgroundremover.autobackgroundchanger"},
                {"PDF Reader", "pdfreader2020.pdfscannerandpdfconvertor"},
                {"Video Status Maker", "com.musicvideomaker.slideshowmaker.videostatusmaker"},
                {"Video Player", "com.anewvideoandaudioplayer.videoplayer2020"}};
        for (String[] link : links) {
            d.tap(link[0]);
            assertEquals(STORE + link[1], lastUrl());
        }
        // This call leaves the drawer closed, so "Video Maker" is reached from the toolbar menu,
        // as the test name says.
        drawer();
        assertFalse(nav.isShown());
        d.tap("Video Maker");
        assertEquals(STORE + "com.MyMovieMaker.videomakerwithmusic", lastUrl());
    }

    @Test
    public void rateInTheDrawerOpensTheWebStorePageWithoutAMarketAppElseTheMarket() {
        home();
        // Robolectric then throws ActivityNotFoundException for an intent no activity takes.
        shadowOf(d.app).checkActivities(true);
        // With only an http viewer, Rate Us falls back to the web store page. Once a market viewer
        // exists, it opens the market scheme address instead.
        addViewer("http");
        drawer();
        d.tap("Rate Us");
        assertEquals(STORE + "com.evmevex.alldownloader2020", lastUrl());
        addViewer("market");
        drawer();
        d.tap("Rate Us");
        assertEquals("market://details?id=com.evmevex.alldownloader2020", lastUrl());
    }

    @Test
    public void bottomBarSwitchesHomeBrowserAndDownloadsWithTheirTitles() {
        home();
        d.tap("Daily Motion");
        // Starts the browser activity for a site first, so the browser tab has a page when it is
        // reached again.
        d.start(d.takeStarted(MainActivity.class.getName()));
        ViewGroup bar = d.main.findViewById(R.id.bottom_nav_view);
        // Each entry holds a bottom bar child index, the fragment that tab must show and the
        // toolbar title: Home, then Downloads, then the browser.
        Object[][] tabs = {{0, HomeFragment.class, "Video Downloader"}, {2, FinishFragment.class, "Download File"},
                {1, WebVideoFragment.class, "Video Downloader"}};
        for (Object[] tab : tabs) {
            d.tap(bar.getChildAt((Integer) tab[0]));
            assertEquals(tab[1], shown().getClass());
            assertEquals(tab[2], MainActivity.toolbar.getTitle().toString());
            assertTrue(bar.getChildAt((Integer) tab[0]).isSelected());
        }
        // Coming back to the browser tab finds the web view still on the site it opened with.
        assertEquals("https://www.dailymotion.com", WebVideoFragment.webView.getUrl());
    }
}
