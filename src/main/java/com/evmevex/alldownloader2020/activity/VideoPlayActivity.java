/*
 * Builds its whole screen in code from a single full-window VideoView, with no layout file.
 */
package com.evmevex.alldownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file whose path comes in the "videoPath" extra.
 */
public class VideoPlayActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // The MediaController supplies play, pause and seek controls; start() may run before the
        // file is prepared, and VideoView begins playback once preparation completes.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
