/*
 * Passes a tapped grid position on to the owning DownloadManagerActivity; the view and row id are
 * dropped, so only the position reaches onPositionSelected.
 */
package com.zenlaren.messenger;

import android.view.View;
import android.widget.AdapterView;

public class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    DownloadManagerActivity activity;

    public DownloadItemClickListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPositionSelected(position);
    }
}
