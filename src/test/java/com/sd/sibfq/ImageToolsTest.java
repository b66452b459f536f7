/*
 * Tests for the image editor tab and the screens it opens. They run with native graphics so
 * bitmaps hold real pixels. Small single-colour PNG files are written to temp files and fed
 * through the faked picker. The tests then follow the resulting intent into the editor, the
 * enhance screen or the photo movie screen. The enhance checks read the top-left pixel of the
 * shown bitmap after each seek bar change, to confirm which way each effect moved the colour.
 */
package com.sd.sibfq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.*;

import com.hjq.permissions.Permission;
import com.sd.sibfq.activty.PhotoEnhanceActivity;
import com.sd.sibfq.fragment.ImageEditorFragment;
import com.sd.sibfq.media.AlbumSaver;
import com.sd.sibfq.photomovie.DemoActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest {

    /**
     * Fills a 4 by 4 ARGB bitmap with one colour, saves it losslessly as PNG to a new temp file,
     * and returns the path.
     */
    private static String photo(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * With true, the storage group is granted before the fragment is shown, so taps go straight to
     * the picker. With false, a tap raises a permission request instead.
     */
    private static ImageEditorFragment tab(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        }
        return Hosts.show(new ImageEditorFragment());
    }

    /**
     * Returns only a plain started intent, or null. Launches made for a result are read separately
     * through the shadow.
     */
    private static Intent tap(ImageEditorFragment tab, int id) {
        Hosts.click(tab.getView().findViewById(id));
        return Hosts.next(tab.getActivity());
    }

    private static int shown(Activity activity, int id) {
        // Assumes an ImageView showing a BitmapDrawable. Because the test images are uniform,
        // pixel (0,0) stands for the whole picture.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void editorModesOpenTheEditorWithThePictureAndOutputFolder() throws Exception {
        ImageEditorFragment tab = tab(true);
        String path = photo(Color.RED);
        // ids and modes are parallel, so func1 must send mode 2, func2 mode 7, and so on in this
        // order.
        int[] ids = {R.id.func1, R.id.func2, R.id.func3, R.id.func4, R.id.func5, R.id.func6, R.id.func7};
        int[] modes = {2, 7, 6, 1, 3, 4, 5};
        for (int i = 0; i < ids.length; i++) {
            tap(tab, ids[i]);
            Hosts.pick(path);
            // The editor is started for a result with request code 10. The intent carries the
            // picked path and AlbumSaver's output directory.
            ShadowActivity.IntentForResult next = shadowOf(tab.getActivity()).getNextStartedActivityForResult();
            assertEquals(10, next.requestCode);
            assertEquals(EditImageActivity.class.getName(), next.intent.getComponent().getClassName());
            assertEquals(path, next.intent.getStringExtra("file_path"));
            assertEquals(AlbumSaver.getOutputDir(), next.intent.getStringExtra("extra_output"));
            assertEquals(modes[i], next.intent.getIntExtra("mode", -1));
        }
    }

    @Test
    public void enhanceTabsAndBarsChangeThePictureAndSave() throws Exception {
        ImageEditorFragment tab = tab(true);
        // A mid-range colour leaves room to move each channel up or down.
        String path = photo(Color.rgb(240, 200, 120));
        tap(tab, R.id.func8);
        Hosts.pick(path);
        Intent next = Hosts.next(tab.getActivity());
        assertEquals(path, next.getStringExtra("path"));
        PhotoEnhanceActivity a = Robolectric.buildActivity(PhotoEnhanceActivity.class, next).setup().get();
        int[] tabs = {R.id.button_brightness, R.id.button_contrast, R.id.button_saturation};
        SeekBar[] bars = {a.findViewById(R.id.seekBar1), a.findViewById(R.id.seekBar2), a.findViewById(R.id.seekBar3)};
        // Checking each radio button must show only its own seek bar and hide the other two.
        for (int t = 0; t < 3; t++) {
            ((RadioButton) a.findViewById(tabs[t])).setChecked(true);
            for (int b = 0; b < 3; b++) {
                assertEquals(b == t, bars[b].getVisibility() == View.VISIBLE);
            }
        }
        // Each bar is put back to 100 before the next one moves. Brightness at 150 must raise all
        // three channels.
        bars[0].setProgress(150);
        int c = shown(a, R.id.cropImageView);
        assertTrue(Color.red(c) > 240 && Color.green(c) > 200 && Color.blue(c) > 120);
        bars[0].setProgress(100);
        bars[1].setProgress(150);
        c = shown(a, R.id.cropImageView);
        // Contrast at 150 must push red above its start and blue below it, spreading the channels
        // apart.
        assertTrue(Color.red(c) > 240 && Color.blue(c) < 120);
        bars[1].setProgress(100);
        bars[2].setProgress(0);
        c = shown(a, R.id.cropImageView);
        // Saturation at 0 must make all channels equal, a grey that stays above 180.
        assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c) && Color.red(c) > 180);
        Hosts.click(a.findViewById(R.id.topbar_right_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        // Decodes only the bounds of the first file in the public Pictures folder. This relies on
        // the save being the only file there.
        BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0].getPath(), saved);
        assertEquals("image/jpeg", saved.outMimeType);
    }

    @Test
    public void photoMoviePicksItselfAndShowsPhotosInTurn() throws Exception {
        // The photo movie button opens DemoActivity directly. The picker result is delivered only
        // after DemoActivity is set up.
        Intent next = tap(tab(true), R.id.photoMovie);
        assertEquals(DemoActivity.class.getName(), next.getComponent().getClassName());
        DemoActivity movie = Robolectric.buildActivity(DemoActivity.class, next).setup().get();
        Hosts.pick(photo(Color.RED), photo(Color.BLUE));
        assertEquals(Color.RED, shown(movie, R.id.movie));
        // Moving the clock on by two seconds must switch the view to the second photo.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Color.BLUE, shown(movie, R.id.movie));
    }

    @Test
    public void deniedOpensNothingAndPartlyGrantedSaysSo() {
        // With granted 0 the codes are -1 and -1, both denied. With granted 1 they are 0 and -1:
        // the first is granted, since PERMISSION_GRANTED is 0, and the second is denied.
        for (int granted = 0; granted < 2; granted++) {
            ImageEditorFragment tab = tab(false);
            Activity host = tab.getActivity();
            tap(tab, R.id.func1);
            ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
            host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted - 1, -1});
            ShadowLooper.idleMainLooper();
            assertNull(Hosts.next(host));
            // Nothing starts in either case. Only the partly granted case shows the storage toast;
            // full denial shows none.
            assertEquals(granted == 1 ? "无法访问本地存储！" : null, ShadowToast.getTextOfLatestToast());
        }
    }
}
