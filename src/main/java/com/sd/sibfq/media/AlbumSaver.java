/*
 * Makes output file paths in an output folder under the app's external files directory. It also
 * copies finished videos into the shared Movies folder and asks the media scanner to index them.
 */
package com.sd.sibfq.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.sd.sibfq.App;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public final class AlbumSaver {
    private static final AtomicInteger counter = new AtomicInteger();

    private AlbumSaver() {
    }

    public static String getOutputDir() {
        File dir = new File(App.getContext().getExternalFilesDir(null), "output");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String createOutputPath() {
        // The counter keeps names unique within a process even for calls in the same millisecond,
        // for example 5000_1.mp4 then 5000_2.mp4.
        return new File(getOutputDir(), System.currentTimeMillis() + "_" + counter.incrementAndGet() + ".mp4").getAbsolutePath();
    }

    public static void saveToAlbum(Context context, String path) {
        File source = new File(path);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        album.mkdirs();
        File target = new File(album, source.getName());
        try {
            // A file with the same name in Movies is replaced. An IOException is only printed, so
            // no scan runs and the caller gets no sign of the failure.
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
