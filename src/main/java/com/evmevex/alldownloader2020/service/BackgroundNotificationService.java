/*
 * As an IntentService, it runs onHandleIntent on one worker thread, handling one intent at a time
 * and stopping itself when none remain, so the whole blocking download happens off the main
 * thread. It reuses DMDownloadService's notification builder and completion broadcast, so both
 * download paths show and report progress the same way.
 */
package com.evmevex.alldownloader2020.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import com.evmevex.alldownloader2020.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Downloads the file at "videoUrl" into the app's folder, named from "name" and the time, and
 * shows the progress in a notification.
 */
public class BackgroundNotificationService extends IntentService {

    public BackgroundNotificationService() {
        super("BackgroundNotificationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        folder.mkdirs();
        // The name gets a 12-digit timestamp running from the two-digit year down to the second,
        // so two saves with the same prefix made in different seconds get different files.
        File file = new File(folder, intent.getStringExtra("name") + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".mp4");
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder = DMDownloadService.newNotificationBuilder(this).setContentTitle(file.getName());
        // The id is derived from the file name, so each download updates its own notification
        // rather than a shared one.
        int id = file.getName().hashCode();
        try {
            URLConnection connection = new URL(intent.getStringExtra("videoUrl")).openConnection();
            // The result is -1 when the server sends no length; the loop then shows 0% with an
            // indeterminate bar.
            long total = connection.getContentLengthLong();
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                    done += length;
                    // Multiplying as long avoids overflow on large files; for example, 500,000 of
                    // 2,000,000 bytes gives 25. Only changed percentages are posted, so there is
                    // about one update per percent, not one per buffer.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        manager.notify(id, builder.setContentText("Downloading: " + percent + "%").setProgress(100, percent, total <= 0).build());
                    }
                }
            }
            // Progress (0, 0, false) removes the bar from the final notification.
            manager.notify(id, builder.setContentText("Downloading Completed").setProgress(0, 0, false).build());
            DMDownloadService.sendDownloadComplete(this);
        } catch (IOException e) {
            // Any I/O failure, including a folder that could not be created, deletes the partial
            // file and shows the failure text in the same notification.
            file.delete();
            manager.notify(id, builder.setContentText("Downloading Failed").setProgress(0, 0, false).build());
        }
    }
}
