/*
 * Keeps the application context in a static field, set in onCreate before LitePal is initialized,
 * so code without a Context can reach it.
 */
package com.sd.sibfq;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
    }
}
