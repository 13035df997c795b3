/*
 * Home screen on which four buttons each open one screen. When the passcode setting is on, a lock
 * screen is started over it as it is created.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlaren.lite.R;
import com.zenlaren.messenger.data.Prefs;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.buttonAddAccount).setOnClickListener(this);
        findViewById(R.id.buttonPasscode).setOnClickListener(this);
        findViewById(R.id.buttonVideos).setOnClickListener(this);
        findViewById(R.id.buttonDownloads).setOnClickListener(this);

        // The Boolean default makes Prefs.get read a boolean, so the cast holds as long as the key
        // was stored as one; this runs on every creation, including recreation after rotation.
        if ((Boolean) Prefs.get("PasscodeEnable", false)) {
            startActivity(new Intent(this, LockScreen.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAddAccount:
                // Started for a result with request code ADD_ACCOUNT, which is 1.
                startActivityForResult(new Intent(this, AddAccountActivity.class), ADD_ACCOUNT);
                break;
            case R.id.buttonPasscode:
                startActivity(new Intent(this, SettingPassActivity.class));
                break;
            case R.id.buttonVideos:
                startActivity(new Intent(this, VideoFolder.class));
                break;
            case R.id.buttonDownloads:
                startActivity(new Intent(this, DownloadManagerActivity.class));
                break;
        }
    }

    private static final int ADD_ACCOUNT = 1;
}
