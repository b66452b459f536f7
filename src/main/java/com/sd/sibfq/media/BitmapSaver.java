/*
 * Writes a bitmap as JPEG at quality 90 to the given folder and name, creating the folder first.
 * It returns the absolute path, or null when opening or closing the file throws.
 */
package com.sd.sibfq.media;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {
    private BitmapSaver() {
    }

    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
