/*
 * Shows VideoItem thumbnails in a RecyclerView and opens Activity_galleryview for a tapped item,
 * passing its path as the "video" extra. The VideoFolder it is given serves both as the intent's
 * context and as the activity that starts it.
 */
package com.zenlaren.messenger;

import android.content.Context;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlaren.lite.R;

import java.util.ArrayList;

public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.ViewHolder> {

    Context context;
    ArrayList<VideoItem> videoList;
    VideoFolder videoFolder;

    public VideoFolderAdapter(Context context, ArrayList<VideoItem> videoList, VideoFolder videoFolder) {
        this.context = context;
        this.videoList = videoList;
        this.videoFolder = videoFolder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is a bare item_video view; the holder adds no fields, so binding reaches the
        // ImageView through itemView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below captures the item bound at this moment; a
        // recycled holder gets a new listener on its next bind, which replaces this one.
        final VideoItem item = videoList.get(position);
        ((ImageView) holder.itemView).setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.getThumbnailPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(videoFolder, Activity_galleryview.class);
                intent.putExtra("video", item.getPath());
                videoFolder.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
