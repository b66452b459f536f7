/*
 * Robolectric tests that drive the app's video tools end to end, using real clips made by the
 * ffmpeg program and measured with ffprobe, so both executables must be on the PATH. editor()
 * grants permissions and shows VideoEditorFragment. pick() presses a tool button, hands file paths
 * to the picker and returns the Intent that was started. The test builds the started screen from
 * that Intent, and played() and saves() check what it plays and what it writes to the Movies
 * folder. The fragment field is set only by editor(), so a test must call editor() before pick().
 */
package com.sd.sibfq;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.hjq.permissions.Permission;
import com.sd.sibfq.activty.TrimVideoActivity;
import com.sd.sibfq.activty.VideoPreviewActivity;
import com.sd.sibfq.activty.VideoRateActivity;
import com.sd.sibfq.fragment.VideoEditorFragment;
import com.zhaoss.weixinrecorded.activity.CutSizeActivity;
import com.zhaoss.weixinrecorded.activity.CutTimeActivity;
import com.zhaoss.weixinrecorded.activity.EditVideoActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * Each test gets a fresh folder for its generated clips, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Null until editor() runs; pick() dereferences it.
     */
    private VideoEditorFragment fragment;

    /**
     * All of stdout is read before waitFor(), so the child never blocks on a full pipe. A non-zero
     * exit code fails the test here rather than giving a bad value later.
     */
    private static String exec(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out;
    }

    /**
     * A 64x64 test pattern and a sine tone, each 1 s long. With -shortest the clip is about 1 s
     * and has both a video and an audio stream, which the merge and speed tests both measure.
     */
    private String video(String name) throws Exception {
        String path = new File(tmp.getRoot(), name + ".mp4").getPath();
        exec("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=64x64:d=1", "-f", "lavfi", "-i", "sine=d=1", "-shortest", path);
        return path;
    }

    /**
     * stream is "v" or "a", and csv=p=0 prints only the number. If the file has no such stream the
     * output is empty, so parseDouble throws and the test fails here.
     */
    private static double seconds(String path, String stream) throws Exception {
        return Double.parseDouble(exec("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", "stream=duration", "-of", "csv=p=0", path));
    }

    /**
     * Checks only the newest dialog. It is false when no dialog was ever shown or the newest one
     * is already dismissed.
     */
    private static boolean says(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && Hosts.findText(d.getWindow().getDecorView(), text) != null;
    }

    private static void click(Activity a, String text) {
        Hosts.click(Hosts.findText(a.getWindow().getDecorView(), text));
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * startup work has begun when this returns.
     */
    private static <A extends Activity> A build(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the VideoView's shadow reports both a path and the START state, then returns
     * that path. This is the file the screen actually chose to play, for example a freshly written
     * output rather than the source.
     */
    private static String played(Activity a) throws Exception {
        ShadowVideoView video = shadowOf((VideoView) a.findViewById(R.id.videoView));
        Hosts.await(() -> video.getVideoPath() != null && video.getCurrentVideoState() == ShadowVideoView.START);
        return video.getVideoPath();
    }

    private static void saves(Activity a, String path) {
        click(a, "保存");
        saved(path);
    }

    /**
     * Only the file name of path is kept: a save of /tmp/x/a.mp4 must leave Movies/a.mp4.
     */
    private static void saved(String path) {
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName()).exists());
    }

    /**
     * Permissions are granted before the fragment is shown, so any permission check it makes
     * already sees them.
     */
    private void editor(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        fragment = Hosts.show(new VideoEditorFragment());
    }

    /**
     * Keeps the first Intent started after the pick and discards any later ones, so the next
     * Hosts.next call sees only new starts. Where the tool starts nothing, as with the one-video
     * merge, the result is not used.
     */
    private Intent pick(int id, String... paths) {
        Hosts.click(fragment.getView().findViewById(id));
        Hosts.pick(paths);
        Intent started = Hosts.next(fragment.getActivity());
        while (Hosts.next(fragment.getActivity()) != null) {
        }
        return started;
    }

    @Test
    public void reversePicksTrimsWritesPlaysAndSaves() throws Exception {
        editor(Permission.Group.STORAGE);
        String src = video("a");
        // Robolectric's retriever knows nothing about real files. The duration (1000 ms) and a
        // frame at time 0 are registered so the trim screen can read a length and draw thumbnails.
        ShadowMediaMetadataRetriever.addMetadata(src, METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(src, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        TrimVideoActivity trim = build(TrimVideoActivity.class, pick(R.id.backVideo, src));
        LinearLayout frames = trim.findViewById(R.id.frames);
        // The test expects the thumbnail strip to hold exactly 10 frames for this 1 s clip.
        Hosts.await(() -> frames.getChildCount() == 10);
        click(trim, "下一步");
        Intent next = Hosts.next(trim);
        // The reverse flow is expected to mark the preview with type 1, the same extra that
        // reverseFailureRetriesAndCancelCloses uses to start a reversal.
        assertEquals(1, next.getIntExtra("type", -1));
        assertTrue(new File(next.getStringExtra("thumb")).exists());
        VideoPreviewActivity preview = build(VideoPreviewActivity.class, next);
        assertEquals("视频倒放", Hosts.title(preview.getWindow().getDecorView()));
        String out = played(preview);
        // A new file must be played. Reversing keeps the length, so it stays 1 s within 0.1 s.
        assertNotEquals(src, out);
        assertEquals(1.0, seconds(out, "v"), 0.1);
        saves(preview, out);
    }

    @Test
    public void reverseFailureRetriesAndCancelCloses() throws Exception {
        // The path names a file that was never created, so the reversal fails and its dialog
        // appears.
        Intent intent = new Intent().putExtra("path", tmp.getRoot() + "/none.mp4").putExtra("type", 1);
        VideoPreviewActivity preview = build(VideoPreviewActivity.class, intent);
        Hosts.await(() -> says("倒放视频创建失败"));
        Dialog first = ShadowDialog.getLatestDialog();
        Hosts.click(Hosts.findText(first.getWindow().getDecorView(), "重试"));
        // Waiting for a dialog other than first proves that 重试 ran the reversal again instead of
        // leaving the old dialog up.
        Hosts.await(() -> ShadowDialog.getLatestDialog() != first && says("倒放视频创建失败"));
        Hosts.click(Hosts.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void mergeWantsTwoAndJoinsThreeWithTheirSound() throws Exception {
        editor(Permission.Group.STORAGE);
        String a = video("a");
        String b = video("b");
        pick(R.id.connectVideo, a);
        assertTrue(says("请至少选择两个视频"));
        // Clip a is given twice. Three 1 s inputs must give 3 s of both video and audio, so the
        // sound of each input is kept.
        VideoPreviewActivity merge = build(VideoPreviewActivity.class, pick(R.id.connectVideo, a, b, a));
        String out = played(merge);
        assertEquals(3.0, seconds(out, "v"), 0.15);
        assertEquals(3.0, seconds(out, "a"), 0.15);
    }

    @Test
    public void previewPlaysThePathAndSaves() throws Exception {
        String src = video("p");
        // Without a type extra the preview plays the given path itself, so no new file is
        // expected.
        VideoPreviewActivity preview = build(VideoPreviewActivity.class, new Intent().putExtra("path", src));
        assertEquals("效果预览", Hosts.title(preview.getWindow().getDecorView()));
        assertEquals(src, played(preview));
        saves(preview, src);
    }

    @Test
    public void speedFromTrimSlowsToAQuarterAndFailsAtZeroLeavingNothingToSave() throws Exception {
        String src = video("s");
        Activity host = build(Hosts.HostActivity.class, new Intent());
        // The test expects the trim screen started with true to lead to VideoRateActivity on 下一步.
        TrimVideoActivity.start(host, src, true);
        TrimVideoActivity trim = build(TrimVideoActivity.class, Hosts.next(host));
        click(trim, "下一步");
        VideoRateActivity rate = build(VideoRateActivity.class, Hosts.next(trim));
        assertEquals(src, played(rate));
        // No speed change has been rendered yet, so saving reports that there is no video.
        click(rate, "保存");
        assertTrue(says("视频不存在"));
        SeekBar seek = rate.findViewById(R.id.seekbar);
        // Robolectric's setProgress does not call onStopTrackingTouch, so the listener is called
        // by hand. The test expects progress 25 to mean a quarter speed: 1 s / 0.25 = 4 s.
        seek.setProgress(25);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Without this wait, played() could return at once with the source path that is still
        // loaded.
        Hosts.await(() -> !src.equals(shadowOf((VideoView) rate.findViewById(R.id.videoView)).getVideoPath()));
        String slow = played(rate);
        assertEquals(4.0, seconds(slow, "v"), 0.2);
        assertEquals(4.0, seconds(slow, "a"), 0.1);
        // Progress 0 must make the speed change fail. Saving must then find nothing again, so a
        // failed job leaves no output to save.
        seek.setProgress(0);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Hosts.await(() -> says("视频变速失败，请重试"));
        click(rate, "保存");
        assertTrue(says("视频不存在"));
    }

    @Test
    public void editToolsOpenTheirScreensAndTheEditIsSaved() throws Exception {
        editor(Permission.Group.STORAGE);
        String src = video("e");
        // The two arrays are paired by index. The first four buttons open EditVideoActivity with
        // intent_type 0 to 3 in this order, and func3 and func4 open the cut screens.
        int[] ids = {R.id.func1, R.id.func2, R.id.func5, R.id.func6, R.id.func3, R.id.func4};
        Class<?>[] screens = {EditVideoActivity.class, EditVideoActivity.class, EditVideoActivity.class,
                EditVideoActivity.class, CutTimeActivity.class, CutSizeActivity.class};
        Intent edit = null;
        for (int i = 0; i < ids.length; i++) {
            Intent next = pick(ids[i], src);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(src, next.getStringExtra("intent_path"));
            // edit keeps the last EditVideoActivity Intent (func6), whose result is delivered
            // below.
            if (i < 4) {
                assertEquals(i, next.getIntExtra("intent_type", -1));
                edit = next;
            }
        }
        // The edit screen's OK result is faked with the source path, and the fragment is expected
        // to save that path to Movies.
        shadowOf(fragment.getActivity()).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("intent_path", src));
        saved(src);
    }

    @Test
    public void partlyGrantedStorageSaysNoAccess() {
        // Only READ is granted, so the STORAGE group is partly missing and a request is made.
        // Denying it must still end in the no-access toast.
        editor(Manifest.permission.READ_EXTERNAL_STORAGE);
        Hosts.click(fragment.getView().findViewById(R.id.func1));
        Activity host = fragment.getActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("无法访问本地存储！", ShadowToast.getTextOfLatestToast());
    }
}
