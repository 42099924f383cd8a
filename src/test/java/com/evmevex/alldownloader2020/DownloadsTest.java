/*
 * Drives the Downloads tab of MainActivity. Files are put into the download folder with
 * AppDriver.put, the tab is opened from Home, and rows() reads the list back as one string per
 * row. Tests cover the order and text of the rows, thumbnails, playback, selection mode with its
 * tool bar, share and delete. They also cover the popup the tab opens with: the interstitial, a
 * promotion of another app, or the rating dialog. A counting ad listener installed before each
 * test tells whether an opening showed the interstitial. openDownloadsUntil reopens the tab until
 * the wanted popup shows.
 */
package com.evmevex.alldownloader2020;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evmevex.alldownloader2020.activity.MainActivity;
import com.evmevex.alldownloader2020.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.main.AppContext;
import app.main.StartupTask;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final AppDriver driver = new AppDriver().grantStorage();
    /**
     * Null until the first openDownloads. Later calls use it to reach the tab by going back
     * through Home instead of starting again.
     */
    private MainActivity main;
    /**
     * Raised by the listener that countInterstitials installs.
     */
    private int interstitials;
    /**
     * Whether the latest openDownloads raised the interstitial count.
     */
    private boolean adShown;

    @Before
    public void countInterstitials() {
        // The app's own listener, which also counts the interstitials shown.
        AppContext.interstitialAd.setAdListener(new StartupTask(AppContext.getInstance()) {
            @Override
            public void onAdOpened() {
                interstitials++;
            }
        });
    }

    private void closeDialog() {
        if (driver.dialog() != null) {
            // The update dialog closes with "X". Any other dialog is closed with "Exit".
            driver.tap(AppDriver.find(driver.top(), "X") != null ? "X" : "Exit");
        }
    }

    /** Starts the app (or goes Home), closes Home's update dialog and opens the Downloads tab. */
    private void openDownloads() {
        if (main == null) {
            main = driver.start();
        } else {
            // The popup left by the previous opening is closed first, so Home's tab can be tapped.
            closeDialog();
            driver.tap("Home");
        }
        // Home's update dialog comes from a background check, so it is waited for up to five
        // seconds. The result is not asserted; closeDialog does nothing if no dialog came.
        driver.waitUntil(() -> driver.dialog() != null, 5000);
        closeDialog();
        // Comparing the count before and after the tap tells whether this particular opening
        // showed the interstitial.
        int before = interstitials;
        driver.tap("Downloads");
        adShown = interstitials > before;
    }

    private void openList() {
        openDownloads();
        // Closes the popup the tab opened with, leaving the list itself reachable.
        closeDialog();
    }

    /** FinishFragment picks its popup with new Random(): the tab is opened again until the wanted one shows. */
    private void openDownloadsUntil(BooleanSupplier wanted) {
        // Up to 40 openings are tried. Each one goes back to Home and to the tab again, which
        // draws a new pick.
        for (int i = 0; i < 40; i++) {
            openDownloads();
            if (wanted.getAsBoolean()) {
                return;
            }
        }
        fail("the wanted popup never showed");
    }

    /** Each row of the list: "ad", or its texts, with "+" when its selected mark shows. */
    private List<String> rows() {
        // The recycler's first child holds the rows, and each row's first child is the item view
        // itself.
        ViewGroup content = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View item = ((ViewGroup) content.getChildAt(i)).getChildAt(0);
            // An item holding an ad view becomes "ad". Any other item becomes its texts joined by
            // spaces, for example "01:05 new.mp4 4 KB", with " +" added when its selected mark
            // shows.
            rows.add(item.findViewById(R.id.ad_view) != null ? "ad" : String.join(" ", AppDriver.texts(item))
                    + (item.findViewById(R.id.imgIcSelectedItemWA_Status).isShown() ? " +" : ""));
        }
        return rows;
    }

    private byte[] read(Uri uri) throws IOException {
        // Opens the URI through the content resolver, as a receiving app would, rather than
        // through the file path. try-with-resources closes the stream.
        try (InputStream in = driver.app.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void listsFilesNewestFirstWithSizeDurationThumbnailAndAdsAndTapPlaysOne() throws IOException {
        // The list shows files in rising order of put's last argument, which the test calls newest
        // first.
        File newest = AppDriver.put("new.mp4", 5000, 1);
        File big = AppDriver.put("big.mp4", 3 * 1048576, 120);
        for (int i = 2; i <= 6; i++) {
            AppDriver.put("v" + i + ".mp4", 2048, 200 + i);
        }
        // Durations are in milliseconds. 65000 ms shows as "01:05"; 3725000 ms is 3725 s, that is
        // 1 h 2 min 5 s, shown as "01:02:05". Files without a duration show no time.
        ShadowMediaMetadataRetriever.addMetadata(newest.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addMetadata(big.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // The frame at time 1 must become the row's thumbnail. sameAs compares pixels, not
        // instances.
        ShadowMediaMetadataRetriever.addFrame(newest.getPath(), 1, frame);
        openList();
        // Sizes are whole units, rounded down: 5000 bytes is 4.88 KB, shown as "4 KB"; 3×1048576
        // bytes shows as "3 MB". Ad rows sit first and again after the fifth file.
        assertEquals(asList("ad", "01:05 new.mp4 4 KB", "01:02:05 big.mp4 3 MB", "v2.mp4 2 KB", "v3.mp4 2 KB",
                "v4.mp4 2 KB", "ad", "v5.mp4 2 KB", "v6.mp4 2 KB"), rows());
        ImageView thumb = ((View) AppDriver.find(driver.top(), "new.mp4").getParent()).findViewById(R.id.video_img);
        assertTrue(((BitmapDrawable) thumb.getDrawable()).getBitmap().sameAs(frame));

        driver.tap("new.mp4");
        // A tap outside selection mode starts VideoPlayActivity with the file's absolute path
        // under "videoPath".
        Intent play = driver.takeStarted(VideoPlayActivity.class.getName());
        assertEquals(newest.getAbsolutePath(), play.getStringExtra("videoPath"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        // The player's content view has a VideoView as its first child, which must hold that path
        // and be started.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(newest.getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void longPressStartsSelectionTapsToggleAndBackLeavesIt() throws IOException {
        AppDriver.put("a.mp4", 2048, 1);
        AppDriver.put("b.mp4", 2048, 2);
        openList();
        // A long press enters selection mode, shows the tool bar and marks that row.
        driver.longTap("a.mp4");
        assertTrue(MainActivity.modifyListTool.isShown());
        driver.tap("b.mp4");
        assertEquals(asList("ad", "a.mp4 2 KB +", "b.mp4 2 KB +"), rows());
        driver.tap("b.mp4");
        assertEquals(asList("ad", "a.mp4 2 KB +", "b.mp4 2 KB"), rows());
        // While selecting, taps only toggle marks and never start the player.
        assertNull(driver.takeStarted(VideoPlayActivity.class.getName()));
        // Back leaves selection mode and clears every mark without finishing the activity.
        main.onBackPressed();
        driver.idle();
        assertFalse(MainActivity.modifyListTool.isShown());
        assertEquals(asList("ad", "a.mp4 2 KB", "b.mp4 2 KB"), rows());
        assertFalse(main.isFinishing());
    }

    @Test
    public void selectAllSelectsEveryFileAndASecondTapClearsThem() throws IOException {
        AppDriver.put("a.mp4", 2048, 1);
        AppDriver.put("b.mp4", 2048, 2);
        AppDriver.put("c.mp4", 2048, 3);
        openList();
        driver.longTap("b.mp4");
        driver.tap("All");
        assertEquals(asList("ad", "a.mp4 2 KB +", "b.mp4 2 KB +", "c.mp4 2 KB +"), rows());
        // Once a row of the full selection is unmarked, All selects every file again.
        driver.tap("a.mp4");
        driver.tap("All");
        assertEquals(asList("ad", "a.mp4 2 KB +", "b.mp4 2 KB +", "c.mp4 2 KB +"), rows());
        // A tap on All with every row already marked clears them all and ends selection mode.
        driver.tap("All");
        assertEquals(asList("ad", "a.mp4 2 KB", "b.mp4 2 KB", "c.mp4 2 KB"), rows());
        assertFalse(MainActivity.modifyListTool.isShown());
        // So it does in a new selection after a select-all ended by a share.
        driver.longTap("b.mp4");
        driver.tap("All");
        driver.tap("Share");
        // The share carries all three selected files.
        assertEquals(3, driver.lastStarted().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        driver.longTap("c.mp4");
        driver.tap("All");
        assertEquals(asList("ad", "a.mp4 2 KB +", "b.mp4 2 KB +", "c.mp4 2 KB +"), rows());
    }

    @Test
    public void sharesSeveralFilesAsSendMultipleWithUrisAnAppCanOpen() throws IOException {
        File a = AppDriver.put("a.mp4", 3000, 1);
        File b = AppDriver.put("b.mp4", 2000, 2);
        AppDriver.put("c.mp4", 1000, 3);
        openList();
        driver.longTap("a.mp4");
        driver.tap("b.mp4");
        driver.tap("Share");
        Intent share = driver.lastStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The read-grant flag must be set, or the receiving app could not open the URIs.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // URIs come in selection order, a then b; the two files differ in size, so a swap would
        // show.
        assertArrayEquals(Files.readAllBytes(a.toPath()), read(uris.get(0)));
        assertArrayEquals(Files.readAllBytes(b.toPath()), read(uris.get(1)));
        // Sharing ends selection mode.
        assertFalse(MainActivity.modifyListTool.isShown());
    }

    @Test
    public void sharesOneFileAsSendAndNoneAsAToast() throws IOException {
        File a = AppDriver.put("a.mp4", 3000, 1);
        AppDriver.put("b.mp4", 2000, 2);
        openList();
        driver.longTap("a.mp4");
        driver.tap("Share");
        Intent share = driver.lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertArrayEquals(Files.readAllBytes(a.toPath()), read(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        // With nothing selected the tool bar is hidden, so its share button is clicked directly.
        driver.startedActivities.clear();
        main.shareButton.performClick();
        // The share attempt with nothing selected only shows a toast and starts nothing.
        assertEquals("Please Select Item", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.startedActivities.isEmpty());
    }

    @Test
    public void deleteConfirmsWithAnAdThenDeletesOnlyTheSelectedFilesAndRebuildsTheList() throws IOException {
        // "clip" and "oldclip" share a name ending, so the test shows that only the selected exact
        // file goes.
        File clip = AppDriver.put("clip.mp4", 2048, 1);
        File oldclip = AppDriver.put("oldclip.mp4", 2048, 2);
        File other = AppDriver.put("other.mp4", 2048, 3);
        File keep = AppDriver.put("keep.mp4", 2048, 4);
        openList();
        driver.longTap("clip.mp4");
        driver.tap("other.mp4");
        // Delete first opens a confirmation dialog with an ad inside. The next "Delete" tap hits
        // that dialog's own button.
        driver.tap("Delete");
        ViewGroup ad = driver.dialog().findViewById(R.id.ads_container);
        assertTrue(AppDriver.texts(ad).contains("Advertiser"));
        driver.tap("Delete");
        // Deletion finishes in the background, so the test polls until the file is gone and the
        // list is down to three rows: the ad plus the two kept files.
        assertTrue(driver.waitUntil(() -> !clip.exists() && rows().size() == 3, 5000));
        assertFalse(other.exists());
        assertTrue(oldclip.exists() && keep.exists());
        assertEquals(asList("ad", "oldclip.mp4 2 KB", "keep.mp4 2 KB"), rows());
        // A progress dialog was shown during deletion and has been dismissed by the end.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && !d.isShowing()));
        assertFalse(MainActivity.modifyListTool.isShown());
    }

    @Test
    public void tabShowsTheInterstitialOrThePromotionWhoseButtonOpensTheStoreAndSetsTheFlag() {
        // An opening that showed the interstitial leaves no dialog on screen.
        openDownloadsUntil(() -> adShown);
        assertNull(driver.dialog());
        openDownloadsUntil(() -> driver.dialog() != null && AppDriver.texts(driver.top()).contains("Story Saver For Instagram - Repost"));
        driver.tap("Install");
        // Install opens the promoted app's store page, stores 1000 under "firstapp" and closes the
        // dialog.
        assertEquals("http://play.google.com/store/apps/details?id=com.videodownloaderforinstagram.downloaderforinstagram",
                driver.lastStarted().getDataString());
        assertEquals(1000, PrefsHelper.getInt(driver.app, "firstapp", 0));
        assertNull(driver.dialog());
    }

    @Test
    public void promotionShowsTheAppNotYetVisitedAndItsButtonSetsItsFlag() {
        // With "firstapp" already at 1000, the promotion moves on to the second app, whose Install
        // stores 2000 under "secondapp".
        PrefsHelper.putInt(driver.app, "firstapp", 1000);
        openDownloadsUntil(() -> driver.dialog() != null);
        assertTrue(AppDriver.texts(driver.top()).contains("TikTok Video Player"));
        driver.tap("Install");
        assertEquals("http://play.google.com/store/apps/details?id=com.playit.videoplayernew", driver.lastStarted().getDataString());
        assertEquals(2000, PrefsHelper.getInt(driver.app, "secondapp", 0));

        // Setting "firstapp" back to 0 brings the first app's promotion back.
        PrefsHelper.putInt(driver.app, "firstapp", 0);
        openDownloadsUntil(() -> driver.dialog() != null);
        assertTrue(AppDriver.texts(driver.top()).contains("Story Saver For Instagram - Repost"));
        driver.tap("Install");
        assertEquals(1000, PrefsHelper.getInt(driver.app, "firstapp", 0));
    }

    @Test
    public void withBothAppsVisitedTheRatingDialogShowsUntilRated() {
        // With both flags at their set values, the dialog branch shows the rating dialog instead
        // of a promotion.
        PrefsHelper.putInt(driver.app, "firstapp", 1000);
        PrefsHelper.putInt(driver.app, "secondapp", 2000);
        openDownloadsUntil(() -> driver.dialog() != null);
        // Three stars do not open the store. They show a thank-you text, fill star 3, and leave
        // Rate to open the store page for the app's own package.
        driver.tap(driver.dialog().findViewById(R.id.star_3));
        assertTrue(AppDriver.texts(driver.top()).contains("Thanks for your rating"));
        ImageView star3 = driver.dialog().findViewById(R.id.star_3);
        assertEquals(R.drawable.star_fill_icon, shadowOf(star3.getDrawable()).getCreatedFromResId());
        driver.tap("Rate");
        String store = "http://play.google.com/store/apps/details?id=" + driver.app.getPackageName();
        assertEquals(store, driver.lastStarted().getDataString());
        driver.tap("Exit");
        assertNull(driver.dialog());

        openDownloadsUntil(() -> driver.dialog() != null);
        // Five stars open the store at once, set "rate_click" and close the dialog.
        driver.tap(driver.dialog().findViewById(R.id.star_5));
        assertEquals(store, driver.lastStarted().getDataString());
        assertTrue(PrefsHelper.getBoolean(driver.app, "rate_click", false));
        assertNull(driver.dialog());

        // Rated: the dialog branch (an opening without the interstitial) shows nothing.
        openDownloadsUntil(() -> !adShown);
        assertNull(driver.dialog());
    }
}
