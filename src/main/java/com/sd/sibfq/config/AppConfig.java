/*
 * Holds process-wide settings in mutable static fields that start at false and zero, and reads the
 * channel from a string resource.
 */
package com.sd.sibfq.config;

import android.content.Context;

import com.sd.sibfq.R;

public class AppConfig {
    public static boolean channelEnabled = false;
    public static int videoCount = 0;
    public static int dialogCount = 0;

    public static String getChannel(Context context) {
        return context.getString(R.string.channel);
    }
}
