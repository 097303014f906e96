/*
 * Tests app start-up and lifecycle forwarding. Launching sets up the agent with the application
 * and loads the game page with JavaScript on and the bridge registered. Activity pause, resume and
 * orientation changes reach the channel and the page.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;

import com.huawei.android.hms.agent.HMSAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsGamePageWithBridge() throws Exception {
        Page page = new Page();
        // Launching alone, without init, already hands the application to HMSAgent.
        assertSame(RuntimeEnvironment.getApplication(), HMSAgent.application);
        assertNotNull(page.bridge);
        assertEquals(MainActivity.GAME_URL, shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void lifecycleReachesChannel() throws Exception {
        Page page = Page.initialized();
        // After a full pause, stop, restart and resume cycle the float window is shown, and a
        // pause hides it again.
        page.controller.pause().stop().restart().resume();
        assertTrue(com.huawei.android.hms.agent.a.a_2.a.shown);
        page.controller.pause();
        assertFalse(com.huawei.android.hms.agent.a.a_2.a.shown);
        Configuration landscape = new Configuration(page.activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // An orientation change reaches the page as screenStateCallback, with the orientation in
        // type.
        page.controller.configurationChange(landscape);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, new JSONObject(page.await("screenStateCallback")).getInt("type"));
    }
}
