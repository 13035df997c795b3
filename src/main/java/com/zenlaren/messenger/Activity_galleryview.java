/*
 * Full-screen player: on creation it inflates the layout, reads a file path from the "video"
 * intent extra and starts the VideoView playing it at once.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.zenlaren.lite.R;

public class Activity_galleryview extends Activity {

	VideoView videoView;
	String videoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_galleryview);
		startVideoPlayback();
	}

	private void startVideoPlayback() {
		videoView = findViewById(R.id.vv_video);
		videoPath = getIntent().getStringExtra("video");

		videoView.setVideoPath(videoPath);
		videoView.start();
	}

}
