/*
 * Lists, in a two-column grid, the device's media-store videos whose file path contains
 * "VideosDownLoaded". onCreate wires the back button and the RecyclerView, then checkPermissions
 * either loads at once or asks for storage access. A grant reported to onRequestPermissionsResult
 * triggers the same load. loadVideos rebuilds videoList from a MediaStore query, shows or hides
 * the empty-state text and attaches a new VideoFolderAdapter each time it runs.
 */
package com.zenlaren.messenger;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlaren.lite.R;

import java.util.ArrayList;

public class VideoFolder extends Activity implements View.OnClickListener {


    TextView noItemsText;
    RecyclerView.LayoutManager layoutManager;
    VideoFolderAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_folder);

        backButton = findViewById(R.id.imageButtonBack);
        backButton.setOnClickListener(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        noItemsText = findViewById(R.id.textNoItems);

        recyclerView = findViewById(R.id.recycler_view1);
        // Two columns per row; the adapter is attached later, in loadVideos, once storage access
        // is settled.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);


        checkPermissions();
    }



    /**
     * Handed to each adapter created in loadVideos, so every adapter works on this same list
     * object.
     */
    ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();



    /**
     * Checks for permissions and asks if necessary
     */
    private void checkPermissions() {
        // A request is made only when both read and write are denied; holding either one is enough
        // to go straight to loadVideos.
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Both branches send the same request; 100 is the request code that
            // onRequestPermissionsResult matches.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 100);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, 100);
            }
        } else {
            Log.e("Else","Else");

            loadVideos();
        }
    }

        public void loadVideos() {

            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI; //Video files on device

            String folder_main = getPackageName();

            String[] projection = { MediaStore.Video.VideoColumns.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media._ID,MediaStore.Video.Thumbnails.DATA };

            // LIKE with % on both sides matches the name anywhere in the path; for example,
            // /storage/emulated/0/VideosDownLoaded/a.mp4 is included.
            String selection = MediaStore.Video.Media.DATA + " like?" ;

            String[] selectionArgs = new String[]{"%" + "VideosDownLoaded" + "%"};

            // Newest first, by the date the media store records as taken.
            String sort = MediaStore.Video.Media.DATE_TAKEN + " DESC";

            // Reloading must not append the same videos a second time
            videoList.clear();

            Cursor c = getApplicationContext().getContentResolver().query(uri, projection, selection, selectionArgs, sort);
            // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
            // projection, so every column read below must stay listed there.
            int column_index_data = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int column_index_folder_name = c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int column_id = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID);

            // This index reads the same DATA column as the path, so each item's thumbnail path
            // equals its video path.
            int column_thum_data = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            while (c.moveToNext()) {
                String path = c.getString(column_index_data);

                Log.e("Column", path);
                Log.e("Folder", c.getString(column_index_folder_name));
                Log.e("column_id", c.getString(column_id));

                Log.e("thum", c.getString(column_thum_data));
                VideoItem model = new VideoItem();
                model.setSelected(false);
                model.setPath(path);
                model.setThumbnailPath(c.getString(column_thum_data));
                // The media-store row id is kept on the item along with its path.
                model.setId(c.getInt(column_id));
                videoList.add(model);

            }
            c.close();

            if(videoList.size() > 0) {
                noItemsText.setVisibility(View.INVISIBLE);
            } else {
                noItemsText.setVisibility(View.VISIBLE);
            }

            // A new adapter is built on every load rather than refreshing the old one; it gets the
            // application context, the list and this activity.
            adapter = new VideoFolderAdapter(getApplicationContext(), videoList, this);
            recyclerView.setAdapter(adapter);


        }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:


                // Each entry in grantResults is checked separately. Every granted permission
                // starts a load and every denied one shows the toast, so granting both loads twice
                // and denying both shows the message twice.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        loadVideos();

                    } else {
                        Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button goes through the default back handling, which closes the screen.
            case R.id.imageButtonBack:
                onBackPressed();
                break;

        }
    }


    private ImageButton backButton;
}
