/*
 * Starts the app from a launcher intent against a ConfigServer that serves the JSON in
 * stubs/config. It then opens the MainActivity the splash started, prints every visible non-empty
 * text, and saves a screenshot to target/main.png. The qualifiers fix the screen at 360 by 640 dp
 * at xhdpi.
 */
package com.sd.sibfq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sd.sibfq.activty.LauncherActivity;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as the launcher would: mvn -B test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/config/adConfig.json")), StandardCharsets.UTF_8);
        ConfigServer server = new ConfigServer(200, config);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // Waits until the splash has posted its delayed task, then moves the clock on a second so
        // the splash sends its start.
        Hosts.awaitPosted(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        server.stop();
        // Builds the main screen from the intent the splash started. If there is none, this fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Hosts.next(splash)).setup().get();
        View root = main.getWindow().getDecorView();
        System.out.println("Main screen reached from the splash: " + main.getClass().getName());
        print(root);
        // Uses the decor view's laid-out size. At xhdpi the 360 by 640 dp screen is 720 by 1280
        // pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }

    private static void print(View view) {
        // A view that isn't visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
