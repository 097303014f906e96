/*
 * Tests the smaller SDK services reached from the page or UniSdkOpenApi: the logo splash and its
 * delayed callback, config lookups and the channel id, toasts, cache clearing, device id
 * persistence, joinQQGroup and the loading dialog's layout. Each test starts from a fresh Page
 * without init unless it calls init itself.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.melvetro.unisdk.base.UniSdkOpenApi;
import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.mirco.SharedPreferencesHelper;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.utils.LoadingDialogFactory;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * The class name the config returns for jar_name, which matches the channel implementation
     * used in the other tests.
     */
    private static final String CHANNEL_CLASS = "com.melvetro.unisdk.channel.huawei.HuaweiToUniSdkImpl";

    /**
     * A one-slot holder through which the callback hands its message and code back to the test as
     * "msg, code".
     */
    private final String[] logoAnswer = new String[1];
    private final UniShowLogoCallback logoCallback = new UniShowLogoCallback() {
        @Override
        public void onShowLogoCallback(String msg, int code) {
            logoAnswer[0] = msg + ", " + code;
        }
    };

    @Test
    public void logoShowsThenAnswersAfterDelay() throws Exception {
        Page page = new Page();
        UniSdkOpenApi.GetInstance().ShowLogo(page.activity, logoCallback);
        // A toast appears at once but the callback fires later, so the main looper is run until it
        // does.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(logoAnswer[0]);
        Page.idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return logoAnswer[0] != null;
            }
        });
        assertEquals("showlogo success, 0", logoAnswer[0]);
    }

    @Test
    public void logoWithoutImageAnswersAtOnce() throws Exception {
        Page page = new Page();
        // A missing logo asset gets an answer right away, without idling, with its own message and
        // code 0.
        UniSdkManager.getInstance().showLogo(page.activity, "no_logo.png", logoCallback);
        assertEquals("showlogo png not found, 0", logoAnswer[0]);
    }

    @Test
    public void configQueries() throws Exception {
        Page page = new Page();
        UniSdkOpenApi api = UniSdkOpenApi.GetInstance();
        // Values come from the config in assets, where game_id is 101.
        assertEquals("101", api.getUniConfig(page.activity, "game_id"));
        assertEquals(CHANNEL_CLASS, api.getUniConfig(page.activity, "jar_name"));
        assertEquals(CHANNEL_CLASS, api.getUniConfigByPaySdkData(page.activity, "jar_name"));
        // Unknown keys give an empty string, not null.
        assertEquals("", api.getUniConfig(page.activity, "no_such_key"));
        assertEquals("", api.getUniConfigByPaySdkData(page.activity, "no_such_key"));
        // With the config map cleared, getChannelId returns 0. After init it returns 24 from both
        // the API and the bridge.
        PlatformConfig.getInstance().getMap().clear();
        assertEquals("0", api.getChannelId());
        page.bridge.init();
        page.await("initCallback");
        // A missing sub key in extend gives the supplied default.
        assertEquals("", PlatformConfig.getInstance().getData("extend", "sub", ""));
        assertEquals("24", api.getChannelId());
        assertEquals("24", page.bridge.getChannelId());
    }

    @Test
    public void pageUtilities() throws Exception {
        Page page = new Page();
        page.bridge.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // A file is created under webview in the cache dir, and clearCache leaves the cache dir
        // with no entries at all.
        File cached = new File(page.activity.getCacheDir(), "webview/page.js");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        page.bridge.clearCache();
        assertEquals(0, page.activity.getCacheDir().list().length);

        // The device id stays the same across calls and is read from the uniMicro preferences, so
        // a value written there is returned unchanged.
        String deviceId = page.bridge.getDeviceId();
        assertNotNull(deviceId);
        assertEquals(deviceId, page.bridge.getDeviceId());
        page.activity.getSharedPreferences("uniMicro", 0).edit().putString(SharedPreferencesHelper.SP_DEVICES_ID, "kept_id").commit();
        assertEquals("kept_id", page.bridge.getDeviceId());

        // joinQQGroup returns true after starting an activity for the link. Once Robolectric
        // requires a resolvable target, the start fails and it returns false.
        assertTrue(page.bridge.joinQQGroup("group_key"));
        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertTrue(started.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(page.bridge.joinQQGroup("group_key"));
    }

    @Test
    public void loadingDialogShowsProgress() throws Exception {
        Page page = new Page();
        // The loading dialog cannot be cancelled, and its content wraps a layout whose first child
        // is a ProgressBar.
        Dialog dialog = new LoadingDialogFactory(page.activity).createLoadingDialog();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ViewGroup progressLayout = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(progressLayout.getChildAt(0) instanceof ProgressBar);
    }
}
