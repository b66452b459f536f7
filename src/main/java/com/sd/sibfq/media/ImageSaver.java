/*
 * Helpers for picked media and saved images. getPath prefers a non-empty real path over the media
 * path, and prepare creates the video output folder. save writes a JPEG, named by the current
 * millis, into the public Pictures folder.
 */
package com.sd.sibfq.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public final class ImageSaver {
    private ImageSaver() {
    }

    public static String getPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    public static void prepare() {
        AlbumSaver.getOutputDir();
    }

    public static String save(Context context, Bitmap bitmap) {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String path = BitmapSaver.saveBitmap(bitmap, dir, System.currentTimeMillis() + ".jpg");
        // Only a file that was written gets scanned; on failure null is passed back to the caller.
        if (path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        return path;
    }
}
