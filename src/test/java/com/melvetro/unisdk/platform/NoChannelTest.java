/*
 * Checks that page calls still get answers after the proxy's login and pay SDK references are
 * cleared. Login answers LOGIN_FAILED. Pay and logout answer UNI_CONFIG_ERR, and logout also
 * carries the message config error.
 */
package com.melvetro.unisdk.platform;

import static org.junit.Assert.assertEquals;

import com.melvetro.unisdk.utils.UniErrCode;
import com.ralnorix.bsydxc.huawei.Page;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoChannelTest {
    @Test
    public void pageCallsWithoutChannelAnswerErrors() throws Exception {
        Page page = Page.initialized();
        // The references are cleared after Page.initialized, so init itself runs with the channel
        // present and only the later calls see them missing.
        PlatformSdkProxy.getInstance().loginSdk = null;
        PlatformSdkProxy.getInstance().paySdk = null;

        page.bridge.login();
        assertEquals(UniErrCode.LOGIN_FAILED, new JSONObject(page.await("loginCallback")).getInt("code"));
        page.bridge.pay(Page.ORDER, Page.GAME_DATA);
        assertEquals(UniErrCode.UNI_CONFIG_ERR, new JSONObject(page.await("payCallback")).getInt("code"));
        page.bridge.logout(Page.GAME_DATA);
        JSONObject answer = new JSONObject(page.await("logoutCallback"));
        assertEquals("config error", answer.getString("msg"));
        assertEquals(UniErrCode.UNI_CONFIG_ERR, answer.getInt("code"));
    }
}
