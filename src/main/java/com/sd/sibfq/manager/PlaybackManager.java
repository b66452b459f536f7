/*
 * Eager singleton that remembers one activity through a weak reference, so the manager never keeps
 * that activity from being collected. start adds the keep-screen-on flag to that activity's
 * window. It does nothing if no activity was set or the activity is already gone.
 */
package com.sd.sibfq.manager;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private PlaybackManager() {
    }

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void start() {
        Activity current = activity.get();
        if (current != null) {
            current.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
