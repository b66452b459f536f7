/*
 * Shared helpers for the Robolectric tests. They host a fragment in a bare themed activity, fake a
 * picker result, pop started intents, click and drain the main looper, and search view trees.
 * await and awaitPosted poll with real sleeps, so work that completes off the main thread can
 * still be observed.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public final class Hosts {
    private Hosts() {
    }

    /**
     * Builds a new HostActivity through setup, which creates, starts and resumes it. commitNow
     * attaches the fragment synchronously, so its view exists when this returns. Each call gets
     * its own host.
     */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Wraps each path in a LocalMedia and hands the list to whatever listener is stored in
     * PictureSelectionConfig.listener at call time, so it reaches only the most recent registrant.
     */
    public static void pick(String... paths) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
    }

    public static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static void click(View view) {
        // Zeroes the static lastClickTime in DoubleUtils before clicking, so a click made soon
        // after another one is not rejected by that time check.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        view.performClick();
        // Runs the tasks posted on the main looper, so their effects are visible when the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Expects a QMUITopBarLayout with id topbar under root; otherwise this throws a
     * NullPointerException.
     */
    public static String title(View root) {
        QMUITopBarLayout bar = root.findViewById(R.id.topbar);
        return bar.getTitleView().getText().toString();
    }

    public static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /**
     * Depth-first pre-order search that checks root first. It returns the first view that matches,
     * or null if none does.
     */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1200 rounds of 50 ms, about 60 seconds, idling the main looper each round so
        // posted callbacks can run.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a timeout fails as an assertion instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits until the latest task scheduled on the main looper is due at least delayMillis from
     * now. For example, awaitPosted(1000) returns once something has been posted with a delay of a
     * second or more.
     */
    public static void awaitPosted(long delayMillis) throws InterruptedException {
        await(() -> Shadows.shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis()
                >= SystemClock.uptimeMillis() + delayMillis);
    }

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // AppCompat needs its theme set before super.onCreate builds the window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
