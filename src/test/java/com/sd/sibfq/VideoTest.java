/*
 * Tests for the video player and the two video list screens. The player test swaps in
 * ShadowMediaPlayer's media info and captures each created player's shadow. The list tests first
 * save a LitePal row, then run Add through a permission prompt and the picker, or through a pick
 * intent answered from the Videos provider. Afterwards they check the stored rows and that tapping
 * a row sends its title and path to SimplePlayer.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.view.WindowManager;

import com.hjq.permissions.Permission;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sd.sibfq.activty.LocalVideoActivity;
import com.sd.sibfq.activty.SimplePlayer;
import com.sd.sibfq.activty.XdDaoru;
import com.sd.sibfq.entity.LocalVideoInfo;
import com.sd.sibfq.entity.VideoInfo;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void simplePlayerPlaysTitledUrlScreenOnAndBackLeavesFullScreenFirst() {
        // A one-element array gives the lambda something it can write to. The last player created
        // wins.
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        // Every source reports a duration of 1000 ms and no preparation delay, so the player
        // becomes ready as soon as it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = shadow);
        Activity host = Robolectric.buildActivity(Hosts.HostActivity.class).setup().get();
        SimplePlayer.start(host, "片段", "https://media.example/clip.mp4");
        SimplePlayer activity = Robolectric.buildActivity(SimplePlayer.class, Hosts.next(host)).setup().get();
        // Runs posted work so that preparation and start finish before the asserts.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertEquals("片段", Hosts.title(root));
        assertEquals("https://media.example/clip.mp4", played[0].getSourceUri().toString());
        assertTrue(played[0].isReallyPlaying());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Hosts.click(Hosts.findText(root, "全屏"));
        assertEquals(View.GONE, activity.findViewById(R.id.topbar).getVisibility());
        activity.onBackPressed();
        // The first back only leaves full screen and brings the top bar back. The second back
        // closes the screen.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topbar).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void assertRowPlays(Activity activity, String title, String path) {
        // Runs pending main-looper work first, so the list is filled before the row is searched.
        ShadowLooper.idleMainLooper();
        Hosts.click(Hosts.findText(activity.findViewById(R.id.list), title));
        Intent play = Hosts.next(activity);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra("title"));
        assertEquals(path, play.getStringExtra("url"));
    }

    @Test
    public void localVideosListedDeniedThenPickedStoredAndPlayed() {
        LocalVideoInfo old = new LocalVideoInfo();
        old.setTitle("旧.mp4");
        old.setPath("/sdcard/旧.mp4");
        old.save();
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
        assertRowPlays(activity, "旧.mp4", "/sdcard/旧.mp4");
        View add = Hosts.findText(activity.getWindow().getDecorView(), "添加");
        Hosts.click(add);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are denied, which must produce the failure toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("获取本地权限失败", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        Hosts.click(add);
        // Checks the picker's activity by class name. The static config must then ask for videos,
        // at most nine.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", Hosts.next(activity).getComponent().getClassName());
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertEquals(PictureMimeType.ofVideo(), config.chooseMode);
        assertEquals(9, config.maxSelectNum);
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/a.mp4");
        media.setDuration(4000);
        media.setSize(1234);
        // Duration and size are copied from the media, and the title is the file name taken from
        // the path.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        List<LocalVideoInfo> rows = LitePal.findAll(LocalVideoInfo.class);
        assertEquals(2, rows.size());
        // The new row comes second, after the one saved before launch.
        assertEquals("a.mp4", rows.get(1).getTitle());
        assertEquals(4000, rows.get(1).getDuration());
        assertEquals(1234, rows.get(1).getSize());
        assertRowPlays(activity, "a.mp4", "/sdcard/DCIM/a.mp4");
        assertRowPlays(activity, "旧.mp4", "/sdcard/旧.mp4");
    }

    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Media._ID, Media.TITLE, Media.DATA, Media.DURATION, Media.SIZE});
            // Id 7 matches the last segment of the URI returned as the pick result below.
            cursor.addRow(new Object[]{7, "海边", "/sdcard/DCIM/sea.mp4", 2400000, 2048});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumImportListedPickedStoredAndPlayed() {
        VideoInfo old = new VideoInfo();
        old.setTitle("旧");
        old.setPath("/sdcard/旧.mp4");
        old.save();
        Robolectric.setupContentProvider(Videos.class, "media");
        XdDaoru activity = Robolectric.buildActivity(XdDaoru.class).setup().get();
        assertRowPlays(activity, "旧", "/sdcard/旧.mp4");
        Hosts.click(Hosts.findText(activity.getWindow().getDecorView(), "添加"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // Returns the picked URI. The screen must query it and store the provider's title, path,
        // size and duration.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
        List<VideoInfo> rows = LitePal.findAll(VideoInfo.class);
        assertEquals(2, rows.size());
        assertEquals(2048, rows.get(1).getSize());
        assertEquals(2400000, rows.get(1).getDuration());
        assertRowPlays(activity, "海边", "/sdcard/DCIM/sea.mp4");
    }
}
