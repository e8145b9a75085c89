/*
 * Sets the toolbar title to Video Demo and makes its up arrow act as Back. It then points the
 * VideoView at a bundled raw resource and starts playback at once.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

/**
 * Plays the app's demo video with playback controls.
 */
public class VideoDemoActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_demo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y().v(toolbar);
        z().m(true);
        z().n();
        z().p("Video Demo");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        VideoView videoView = findViewById(R.id.videoview);
        // The MediaController supplies the play, pause and seek controls; without it the video
        // plays with no controls.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_demo));
        videoView.start();
    }
}
