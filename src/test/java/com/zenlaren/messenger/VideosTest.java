/*
 * Robolectric tests of the video list, the gallery player and the download grid. A content
 * provider on an in-memory SQLite table answers in place of the device's MediaStore, so tests seed
 * rows with addVideo and the app's own query reads them back. Tests cover the storage permission
 * request with code 100, the newest-first list of downloaded videos, playback on tap, and how the
 * download grid passes a clicked position on.
 */
package com.zenlaren.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.zenlaren.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** Plays the device's MediaStore: answers the app's own query from the rows that the test put in. */
    public static class MediaStoreProvider extends ContentProvider {

        /**
         * The whole store: created in onCreate, held only in memory, and new for each provider
         * instance.
         */
        SQLiteDatabase videos;

        @Override
        public boolean onCreate() {
            videos = SQLiteDatabase.create(null);
            // The column names match the MediaStore.Video.Media constants that addVideo writes, so
            // the app's projection and sort order resolve against this table.
            videos.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri is ignored, so every MediaStore uri the app queries reads this one table;
            // projection, selection and order go straight to SQLite.
            return videos.query("videos", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No _id is supplied, so SQLite numbers the rows 1, 2, 3 in the order they are
            // inserted.
            videos.insert("videos", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Both storage permissions, in the order the app is expected to request them.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    static void addVideo(String path, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, path);
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "folder");
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        // Goes through the app's ContentResolver, so the insert reaches MediaStoreProvider through
        // the "media" authority registered in setUp.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Before
    public void setUpMediaStore() {
        // Registers the provider under "media", the MediaStore authority, and then seeds a Camera
        // video with the largest date, 9, which the downloaded list must leave out.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        addVideo("/sdcard/DCIM/Camera/newest.mp4", 9);
    }

    static VideoFolder openWithPermission() {
        // Granted before creation so that no permission request is made; idling the main looper
        // runs the work the activity posted before the list is inspected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoFolder folder = Robolectric.setupActivity(VideoFolder.class);
        shadowOf(Looper.getMainLooper()).idle();
        return folder;
    }

    @Test
    public void listsDownloadedVideosNewestFirst() {
        addVideo("/sdcard/VideosDownLoaded/old.mp4", 1);
        addVideo("/sdcard/VideosDownLoaded/new.mp4", 2);
        VideoFolder folder = openWithPermission();

        RecyclerView list = folder.findViewById(R.id.recycler_view1);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Only the two VideosDownLoaded rows appear; the Camera row from setUp is left out even
        // though it is the newest.
        assertEquals(2, list.getChildCount());
        assertEquals("/sdcard/VideosDownLoaded/new.mp4", folder.videoList.get(0).getPath());
        assertEquals("/sdcard/VideosDownLoaded/old.mp4", folder.videoList.get(1).getPath());
        // Rows were numbered newest.mp4 as 1, old.mp4 as 2 and new.mp4 as 3, so the first item
        // carries _id 3.
        assertEquals(3, folder.videoList.get(0).id);
        assertEquals(View.INVISIBLE, folder.findViewById(R.id.textNoItems).getVisibility());
    }

    @Test
    public void asksForStorageThenShowsThatThereAreNone() {
        VideoFolder folder = Robolectric.setupActivity(VideoFolder.class);
        ShadowActivity.PermissionsRequest request = shadowOf(folder).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        int denied = PackageManager.PERMISSION_DENIED;
        folder.onRequestPermissionsResult(100, STORAGE, new int[]{denied, denied});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to read or write"));

        int granted = PackageManager.PERMISSION_GRANTED;
        folder.onRequestPermissionsResult(100, STORAGE, new int[]{granted, granted});
        // After the grant the list loads, but the only seeded video is in Camera, so the list is
        // empty and the no-items text shows.
        assertEquals(0, ((RecyclerView) folder.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.textNoItems).getVisibility());

        folder.findViewById(R.id.imageButtonBack).performClick();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void asksAgainWhenReopenedAfterADenial() {
        for (String permission : STORAGE) {
            // Makes the system report an earlier denial; the app must still request again, with
            // the same code.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        VideoFolder folder = Robolectric.setupActivity(VideoFolder.class);
        assertEquals(100, shadowOf(folder).getLastRequestedPermission().requestCode);
    }

    @Test
    public void tappingAVideoPlaysIt() {
        addVideo("/sdcard/VideosDownLoaded/clip.mp4", 1);
        VideoFolder folder = openWithPermission();
        ((RecyclerView) folder.findViewById(R.id.recycler_view1)).getChildAt(0).performClick();

        Activity_galleryview gallery = Robolectric.buildActivity(Activity_galleryview.class,
                shadowOf(folder).getNextStartedActivity()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) gallery.findViewById(R.id.vv_video));
        assertEquals("/sdcard/VideosDownLoaded/clip.mp4", video.getVideoPath());
        // START shows that the activity began playback rather than only setting the path.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * Records the position instead of acting on it, so the test sees exactly what
     * DownloadItemClickListener passes on.
     */
    public static class Probe extends DownloadManagerActivity {

        int selected = -1;

        @Override
        public void onPositionSelected(int position) {
            selected = position;
        }
    }

    @Test
    public void downloadManagerHandsAClickedPositionOn() {
        Probe manager = Robolectric.setupActivity(Probe.class);
        GridView grid = manager.findViewById(R.id.PhoneVideoList);
        assertTrue(grid.getAdapter() instanceof DownloadAdapter);
        // A null view is accepted because the listener passes on only the position.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, manager.selected);
    }
}
