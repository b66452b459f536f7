/*
 * Tests for the splash screen's config fetch against a local ConfigServer. They check how the
 * returned data list sets the static fields in AppConfig, and that MainActivity opens after the
 * wait. Because those fields are static, the Before method resets them for every test. The After
 * method stops the server each test stored in the server field.
 */
package com.sd.sibfq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sd.sibfq.activty.LauncherActivity;
import com.sd.sibfq.config.AppConfig;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ConfigServer server;

    @Before
    public void reset() {
        AppConfig.channelEnabled = false;
        AppConfig.videoCount = 0;
        AppConfig.dialogCount = 0;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Waits in real time until the splash posts a task due at least a second ahead. Nothing may
     * have started yet. After the clock moves on one second, MainActivity must start and the
     * splash must be finishing.
     */
    private LauncherActivity launch(int status, String body) throws Exception {
        server = new ConfigServer(status, body);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Hosts.awaitPosted(1000);
        assertNull(Hosts.next(activity));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Hosts.next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void channelEntryAtOneEnablesItWithFixedCounts() throws Exception {
        // The first entry's key doesn't count. The second entry has value 1.0, which enables the
        // channel and fixes the counts at 5 and 10, even though it carries videoCount 3.
        launch(200, "{\"data\":[{\"key\":\"other\",\"huawei\":\"1.0\"},{\"key\":\"HUAWEI\",\"huawei\":\"1.0\",\"videoCount\":3}]}");
        assertTrue(AppConfig.channelEnabled);
        assertEquals(5, AppConfig.videoCount);
        assertEquals(10, AppConfig.dialogCount);
    }

    @Test
    public void channelEntryAtAnotherValueReadsItsCounts() throws Exception {
        // Any other value leaves the channel off, and the counts are taken from the entry itself.
        launch(200, "{\"data\":[{\"key\":\"huawei\",\"huawei\":\"0.9\",\"videoCount\":7,\"dialogCount\":9}]}");
        assertFalse(AppConfig.channelEnabled);
        assertEquals(7, AppConfig.videoCount);
        assertEquals(9, AppConfig.dialogCount);
    }

    @Test
    public void unreachableConfigRetriesThreeTimesThenOpensMain() throws Exception {
        // Every request gets status 500. One first attempt plus three retries gives four requests,
        // and the counts keep their reset value of 0.
        launch(500, "");
        assertEquals(4, server.requests.get());
        assertEquals(0, AppConfig.videoCount);
    }

    @Test
    public void broughtToFrontClosesAtOnceWithoutFetching() throws Exception {
        server = new ConfigServer(200, "{}");
        // With this flag the splash must finish during setup. The 200 ms sleep and the two-second
        // advance give any fetch or delayed start time to show up, and none may.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, server.requests.get());
        assertNull(Hosts.next(activity));
    }
}
