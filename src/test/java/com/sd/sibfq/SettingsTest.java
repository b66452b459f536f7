/*
 * Tests for the settings rows shown by both SettingFragment and SettingActivity, and for the
 * about, feedback, privacy and web pages. assertRows drives both hosts through the same four rows.
 * The privacy test uses ShadowWebView to check which asset page each type loads and which script
 * runs once that page finishes.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import com.sd.sibfq.activty.AboutActivity;
import com.sd.sibfq.activty.FeedBackActivity;
import com.sd.sibfq.activty.PrivacyActivity;
import com.sd.sibfq.activty.SettingActivity;
import com.sd.sibfq.activty.WebActivity;
import com.sd.sibfq.fragment.SettingFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void assertRows(android.app.Activity host, android.view.View root) {
        // Parallel to targets. The last two rows both open PrivacyActivity and differ only in the
        // type extra.
        String[] rows = {"意见反馈", "关于我们", "隐私政策", "用户协议"};
        Class<?>[] targets = {FeedBackActivity.class, AboutActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Hosts.click(Hosts.findText(root, rows[i]));
            Intent next = Hosts.next(host);
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Rows 2 and 3 must pass type 0 and 1, so i - 2 gives the expected value.
            if (i >= 2) {
                assertEquals(i - 2, next.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void settingFragmentRowsOpenTheirPages() {
        SettingFragment fragment = Hosts.show(new SettingFragment());
        assertEquals("我的", Hosts.title(fragment.getView()));
        assertRows(fragment.getActivity(), fragment.getView());
    }

    @Test
    public void settingActivityRowsOpenTheirPagesAndBackCloses() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();
        assertEquals("设置", Hosts.title(root));
        assertRows(activity, root);
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aboutShowsVersionAndADarkBackArrowThatCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", ((android.widget.TextView) activity.findViewById(R.id.version)).getText().toString());
        android.view.View back = activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
        // Draws the back button at its laid-out size. This needs the native graphics mode set on
        // this test.
        Bitmap shot = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
        back.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        // Passes if any fully opaque pixel has red below 128, meaning the arrow is drawn dark.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.alpha(p) == 255 && Color.red(p) < 128));
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackSubmitThanksAndCloses() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Hosts.click(activity.findViewById(R.id.submit));
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static PrivacyActivity privacy(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void privacyPagesMatchTitlesAndGetNamesFilledIn() {
        // Each row holds the type, the expected title and the asset base name. For example, type 5
        // must load user_agreement.html.
        String[][] pages = {{"0", "隐私政策", "privacy_policy"}, {"2", "购买须知", "vip"}, {"5", "用户协议", "user_agreement"}};
        for (String[] page : pages) {
            PrivacyActivity activity = privacy(Integer.parseInt(page[0]));
            assertEquals(page[1], Hosts.title(activity.getWindow().getDecorView()));
            WebView web = activity.findViewById(R.id.web);
            ShadowWebView shadow = Shadows.shadowOf(web);
            assertEquals("file:///android_asset/" + page[2] + ".html", shadow.getLastLoadedUrl());
            // ShadowWebView loads nothing, so onPageFinished is called by hand. The page must then
            // run textModify with the app name.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertEquals("textModify('" + activity.getString(R.string.app_name) + "')", shadow.getLastEvaluatedJavascript());
        }
    }

    @Test
    public void webActivityClosesWithoutUrlAndLoadsOne() {
        // With no url extra, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
        Intent intent = new Intent().putExtra("url", "https://help.example/page");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("详情", Hosts.title(activity.getWindow().getDecorView()));
        assertEquals("https://help.example/page", Shadows.shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // A valid url must not raise any toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
