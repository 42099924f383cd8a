/*
 * A foreground service that keeps every start intent in a list and runs at most one
 * VideoDownloadTask at a time, tracked by currentDownload. The task reports back through
 * showStatus and onTaskFinished. All downloads share notification id 1001 and one builder, whose
 * title comes from the fileName field of the running download. BackgroundNotificationService also
 * uses the static helpers, so both services share the channel and the completion broadcast.
 */
package com.evmevex.alldownloader2020.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.VideoDownloadTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Downloads the queued streams one after another. Each start adds a download (extras URL, TITLE
 * and PATH); its VideoDownloadTask reports progress and status into this service's notification.
 */
public class DMDownloadService extends Service implements VideoDownloadTask.Listener {
    public static final String CHANNEL_ID = "downloads";

    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public Notification notification;
    public Integer notificationId = 1001;
    public String fileName;
    public final ArrayList<Intent> downloads = new ArrayList<>();
    public Intent currentDownload;

    // A notification builder on the downloads channel
    public static Notification.Builder newNotificationBuilder(Context context) {
        // Creating a channel that already exists with the same values changes nothing, so this can
        // run for every builder; low importance means no sound, and setOnlyAlertOnce keeps each
        // progress update from alerting again.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_download).setOnlyAlertOnce(true);
    }

    // Tells MainActivity that a download has finished
    public static void sendDownloadComplete(Context context) {
        // A local broadcast reaches only receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("progress_update").putExtra("downloadComplete", true));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = newNotificationBuilder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloads.add(intent);
        // A task starts here only when none is running; otherwise the intent just joins the list.
        if (currentDownload == null) {
            startNext();
        }
        // Building after startNext means the foreground notification already carries the new title
        // and 0% text; startForeground is called on every start command.
        notification = notificationBuilder.build();
        startForeground(notificationId, notification);
        // If the process is killed, the service is not recreated with a null intent.
        return START_NOT_STICKY;
    }

    public void startNext() {
        currentDownload = downloads.get(0);
        fileName = currentDownload.getStringExtra("TITLE");
        // Progress (0, 0, true) shows an indeterminate bar until the task reports a status.
        notificationBuilder.setContentTitle(fileName + ".mp4").setContentText("Downloading: 0%").setProgress(0, 0, true);
        new VideoDownloadTask(currentDownload.getStringExtra("URL"), fileName, new File(currentDownload.getStringExtra("PATH")), this).execute();
    }

    public void showStatus(String status) {
        notification = notificationBuilder.setContentTitle(fileName + ".mp4").setContentText(status).setProgress(0, 0, false).build();
        notificationManager.notify(notificationId, notification);
        // The completion broadcast depends on the task sending exactly this status text.
        if (status.equals("Downloading Completed")) {
            sendDownloadComplete(this);
        }
    }

    // Starts the next queued download, or stops once none is left
    public void onTaskFinished() {
        currentDownload = null;
        if (downloads.isEmpty()) {
            // STOP_FOREGROUND_DETACH keeps the last status notification showing after the service
            // stops.
            stopForeground(STOP_FOREGROUND_DETACH);
            stopSelf();
        } else {
            startNext();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
