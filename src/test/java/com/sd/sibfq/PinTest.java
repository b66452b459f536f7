/*
 * Tests for the digit PIN screen and the album it guards. The PIN is kept under key mima in the
 * private preferences file xcmm, which prefs() reads directly. The type extra picks the flow. With
 * no extra, the screen creates a PIN when none is stored and verifies one otherwise. With "up", it
 * asks for the old PIN and then a new one. The album test feeds pictures through the faked picker,
 * checks the copies under filesDir/yinsi, and checks that a new album instance lists them again.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.hjq.permissions.Permission;
import com.sd.sibfq.activty.MiMaActivity;
import com.sd.sibfq.activty.YinsiXcActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    /**
     * Indexed by digit, so DIGITS[d - '0'] maps the characters '0' to '9' to their key views.
     */
    private static final int[] DIGITS = {R.id.mima0, R.id.mima1, R.id.mima2, R.id.mima3, R.id.mima4,
            R.id.mima5, R.id.mima6, R.id.mima7, R.id.mima8, R.id.mima9};

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("xcmm", Context.MODE_PRIVATE);
    }

    private static MiMaActivity pin(String type) {
        return Robolectric.buildActivity(MiMaActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static void type(MiMaActivity activity, String digits) {
        for (char d : digits.toCharArray()) {
            // Only '0' to '9' are valid. Any other character indexes outside DIGITS.
            activity.findViewById(DIGITS[d - '0']).performClick();
        }
    }

    private static void confirm(MiMaActivity activity, String digits) {
        type(activity, digits);
        activity.findViewById(R.id.mimawc).performClick();
    }

    /**
     * Reports the resource id the dot's drawable was made from, which tells a filled dot from an
     * empty one.
     */
    private static int dot(MiMaActivity activity, int id) {
        return Shadows.shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns null when nothing started, so a rejected PIN can be asserted.
     */
    private static String opened(MiMaActivity activity) {
        Intent next = Hosts.next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void createWithFourDigitsOrSkip() {
        MiMaActivity skip = pin(null);
        skip.findViewById(R.id.mima_tiaoguo).performClick();
        assertEquals(MainActivity.class.getName(), opened(skip));
        // Skipping stores no PIN at all.
        assertEquals("", prefs().getString("mima", ""));
        MiMaActivity create = pin(null);
        confirm(create, "102");
        // Three digits are refused with a toast. The entry is kept, because the next confirm
        // builds on it.
        assertEquals("请设置4位密码", ShadowToast.getTextOfLatestToast());
        confirm(create, "45");
        // Typing 4 and 5 after 102 stores 1024, so input stops at four digits and the 5 is
        // dropped.
        assertEquals("1024", prefs().getString("mima", ""));
        assertEquals(YinsiXcActivity.class.getName(), opened(create));
    }

    @Test
    public void storedPinIsVerifiedAndDeleteDropsLastDigit() {
        prefs().edit().putString("mima", "1024").commit();
        MiMaActivity verify = pin(null);
        type(verify, "1025");
        verify.findViewById(R.id.mima_shanchu).performClick();
        // 1025 minus its last digit leaves 102: the third dot is filled and the fourth is empty.
        assertEquals(R.mipmap.mima_yesshu, dot(verify, R.id.mima_in_three));
        assertEquals(R.mipmap.mima_noshu, dot(verify, R.id.mima_in_four));
        confirm(verify, "9");
        // 102 plus 9 gives 1029, which fails against the stored 1024. A toast is shown and nothing
        // is opened.
        assertEquals("您输入的密码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(opened(verify));
        verify.findViewById(R.id.mima_shanchu).performClick();
        confirm(verify, "4");
        // Deleting the 9 and typing 4 gives 1024, which opens the album.
        assertEquals(YinsiXcActivity.class.getName(), opened(verify));
    }

    @Test
    public void changeGoesBackOrTakesOldThenNewPin() {
        prefs().edit().putString("mima", "1024").commit();
        MiMaActivity back = pin("up");
        back.findViewById(R.id.mima_fanhui).performClick();
        assertTrue(back.isFinishing());
        MiMaActivity change = pin("up");
        // The first confirm must match the stored PIN. The second one saves 7777 and closes the
        // screen.
        confirm(change, "1024");
        confirm(change, "7777");
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7777", prefs().getString("mima", ""));
        assertTrue(change.isFinishing());
    }

    @Test
    public void albumKeepsPickedPicturesAndOpensPinChange() throws Exception {
        YinsiXcActivity album = Robolectric.buildActivity(YinsiXcActivity.class).setup().get();
        assertEquals("隐私相册", Hosts.title(album.getWindow().getDecorView()));
        Shadows.shadowOf(album.getApplication()).grantPermissions(Permission.Group.STORAGE);
        // Storage was granted beforehand, so Add goes straight to the picker.
        Hosts.click(Hosts.findText(album.getWindow().getDecorView(), "添加"));
        File file = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Picking the same file twice gives two list items and two copies, so duplicates are not
        // merged.
        Hosts.pick(file.getAbsolutePath(), file.getAbsolutePath());
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(2, new File(album.getFilesDir(), "yinsi").list().length);
        YinsiXcActivity again = Robolectric.buildActivity(YinsiXcActivity.class).setup().get();
        // A fresh instance still lists both items, so they are loaded from storage and not only
        // held in memory.
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.list)).getAdapter().getItemCount());
        Hosts.click(Hosts.findText(again.getWindow().getDecorView(), "修改密码"));
        Intent change = Hosts.next(again);
        assertEquals(MiMaActivity.class.getName(), change.getComponent().getClassName());
        // The change row passes type up, the flow that asks for the old PIN first.
        assertEquals("up", change.getStringExtra("type"));
    }
}
