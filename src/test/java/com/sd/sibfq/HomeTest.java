/*
 * Robolectric tests for the main tab screen and the two home fragments. They check that each tab
 * swaps which fragment is visible and that each row launches the expected activity with the
 * expected extras. Every test hosts its screen, clicks views found by their text through Hosts,
 * and pops the next started intent from the host's shadow. Storage permission is set in one of two
 * ways: the storage group is granted on the application before the click, or the recorded
 * permission request is answered by hand.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.Permission;
import com.sd.sibfq.activty.LocalVideoActivity;
import com.sd.sibfq.activty.MiMaActivity;
import com.sd.sibfq.activty.SimplePlayer;
import com.sd.sibfq.activty.WebActivity;
import com.sd.sibfq.activty.XdDaoru;
import com.sd.sibfq.fragment.Home1Fragment;
import com.sd.sibfq.fragment.Home2Fragment;
import com.sd.sibfq.fragment.ImageEditorFragment;
import com.sd.sibfq.fragment.SettingFragment;
import com.sd.sibfq.fragment.VideoEditorFragment;
import com.zhaoss.weixinrecorded.activity.CutTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Returns the class name of the next started intent. If nothing was started, getComponent is
     * called on null, so a missing launch fails the test.
     */
    private static String opened(Activity activity) {
        return Hosts.next(activity).getComponent().getClassName();
    }

    @Test
    public void eachTabShowsItsFragmentAndKeepsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.tabs);
        Class<?>[] types = {Home1Fragment.class, Home2Fragment.class, ImageEditorFragment.class, VideoEditorFragment.class, SettingFragment.class};
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(first instanceof Home1Fragment && first.isVisible());
        // Clicks the tabs from last to first, so every tab's fragment gets created and the loop
        // ends back on the first tab. At index 4 only SettingFragment may be visible, and after
        // index 0 only Home1Fragment.
        for (int i = types.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the fragment of the clicked type may be visible. Every other fragment that
                // was already added must stay attached but hidden.
                assertEquals(types[i].isInstance(f), f.isVisible());
            }
        }
        // The same Home1Fragment instance is still first, and the total stays at five. So
        // revisiting a tab reuses its fragment rather than adding another one.
        assertSame(first, main.getSupportFragmentManager().getFragments().get(0));
        assertEquals(5, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void home1RowsOpenTheirScreensAndLinkPlays() {
        Home1Fragment home = Hosts.show(new Home1Fragment());
        Activity host = home.getActivity();
        // Parallel to targets below. The first two rows both lead to LocalVideoActivity.
        String[] rows = {"相册播放", "本地文件", "相册导入"};
        Class<?>[] targets = {LocalVideoActivity.class, LocalVideoActivity.class, XdDaoru.class};
        for (int i = 0; i < rows.length; i++) {
            // The intent is popped right after each click, so each check sees only that row's
            // launch.
            Hosts.click(Hosts.findText(home.getView(), rows[i]));
            assertEquals(targets[i].getName(), opened(host));
        }
        Hosts.click(Hosts.findText(home.getView(), "电脑导入"));
        Intent web = Hosts.next(host);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is compared, so anything the code appends after it is allowed.
        assertTrue(web.getStringExtra("url").startsWith("https://zhidao.baidu.com/question/523785634.html"));
        Hosts.click(Hosts.findText(home.getView(), "链接播放"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) Hosts.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        // The surrounding spaces check that the dialog trims the input. The expected title is the
        // last path segment of the trimmed address, here sea.mp4.
        input.setText(" http://media.example/clips/sea.mp4 ");
        Hosts.click(Hosts.findText(dialog.getWindow().getDecorView(), "确定"));
        Intent play = Hosts.next(host);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("sea.mp4", play.getStringExtra("title"));
        assertEquals("http://media.example/clips/sea.mp4", play.getStringExtra("url"));
    }

    @Test
    public void home2OpensPinAndCutsAPickedVideo() {
        Home2Fragment home = Hosts.show(new Home2Fragment());
        Activity host = home.getActivity();
        Hosts.click(Hosts.findText(home.getView(), "隐私相册"));
        assertEquals(MiMaActivity.class.getName(), opened(host));
        // With storage already granted, the cut row opens the picker without a permission prompt.
        Shadows.shadowOf(host.getApplication()).grantPermissions(Permission.Group.STORAGE);
        Hosts.click(Hosts.findText(home.getView(), "视频剪切"));
        // Drops the picker's own launch intent, so the next pop returns the intent sent after the
        // pick.
        Hosts.next(host);
        // Delivers the chosen file through the picker's static listener, as if a user had selected
        // it.
        Hosts.pick("/sdcard/DCIM/cut.mp4");
        Intent cut = Hosts.next(host);
        assertEquals(CutTimeActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/cut.mp4", cut.getStringExtra("intent_path"));
    }

    @Test
    public void home2DeniedStorageSaysSo() {
        Home2Fragment home = Hosts.show(new Home2Fragment());
        Activity host = home.getActivity();
        Hosts.click(Hosts.findText(home.getView(), "视频剪切"));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(host).getLastRequestedPermission();
        // Answers the recorded request with both codes denied. The fragment must then show its
        // failure toast.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("本地权限获取失败", ShadowToast.getTextOfLatestToast());
    }
}
