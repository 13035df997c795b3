/*
 * Shows a grid whose adapter starts with an empty list. Item taps go to a
 * DownloadItemClickListener, which is given this activity.
 */
package com.zenlaren.messenger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.zenlaren.lite.R;

import java.util.ArrayList;

public class DownloadManagerActivity extends Activity {

    GridView gridView;
    DownloadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);

        gridView = findViewById(R.id.PhoneVideoList);
        gridView.setOnItemClickListener(new DownloadItemClickListener(this));


        // The adapter is created over a new empty list, so the grid shows no items when the screen
        // opens.
        adapter = new DownloadAdapter(this, new ArrayList<>());
        gridView.setAdapter(adapter);

    }

    public void onPositionSelected(int position) {

    }


}
