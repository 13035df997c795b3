/*
 * Feeds a list of VideoItem objects into an AdapterView. Each item is shown as a video thumbnail
 * in an ImageView inflated from item_video. The list is kept by reference, and its size is read on
 * every getCount call.
 */
package com.zenlaren.messenger;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenlaren.lite.R;

import java.util.ArrayList;

public class DownloadAdapter extends BaseAdapter {

    Context context;
    ArrayList<VideoItem> videoList;

    public DownloadAdapter(Context context, ArrayList<VideoItem> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the AdapterView hands one back; the root of item_video must be
        // an ImageView or this cast fails.
        ImageView view = (ImageView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        // Builds a MINI_KIND thumbnail from the item's thumbnail path on every call, even for
        // reused views; ThumbnailUtils returns null when it cannot read a frame, which leaves the
        // ImageView empty.
        view.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoList.get(position).getThumbnailPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        return view;
    }
}
