/*
 * Robolectric tests of init, login and real-name certification as seen by the game page. Each test
 * builds a Page, calls the JavaScript bridge and parses the JSON the page gets back through
 * Page.await. Static fields on the agent classes are set before a call to steer its outcome, and
 * each new Page resets the ones used here. Connection attempts are counted through
 * HMSAgent.connectCount, and the version of the com.huawei.hwid package is faked with the shadow
 * package manager.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.melvetro.unisdk.channel.huawei.HuaweiToUniSdkImpl;
import com.melvetro.unisdk.listener.UniCertificationInfoCallback;
import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitLoginTest {

    /**
     * Installs a fake com.huawei.hwid package with the given version code. The login flow reads
     * this version: 30003300 leads to a started activity and 30003299 to a toast.
     */
    private static void installHuaweiId(Page page, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.huawei.hwid";
        info.versionCode = versionCode;
        shadowOf(page.activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void initConnectsHms() throws Exception {
        Page page = new Page();
        // The count is taken just before init, so only the connects made by this init are
        // measured. A zero connect result gives exactly one.
        int connects = HMSAgent.connectCount;
        page.bridge.init();
        JSONObject answer = new JSONObject(page.await("initCallback"));
        assertEquals("初始化成功", answer.getString("msg"));
        assertEquals(UniErrCode.COMMON_SUCCESS, answer.getInt("code"));
        assertEquals(connects + 1, HMSAgent.connectCount);
    }

    @Test
    public void initRetriesConnectAndFailsOnConnectErrorOrWithoutConfig() throws Exception {
        Page page = new Page();
        // With connect result 13, init still succeeds but connects twice, which shows one retry.
        HMSAgent.connectResult = 13;
        int connects = HMSAgent.connectCount;
        page.bridge.init();
        assertEquals(UniErrCode.COMMON_SUCCESS, new JSONObject(page.await("initCallback")).getInt("code"));
        assertEquals(connects + 2, HMSAgent.connectCount);

        // Connect result 1 is not retried and fails init with PLATFORM_INIT_ERR.
        HMSAgent.connectResult = 1;
        page.bridge.init();
        assertEquals(UniErrCode.PLATFORM_INIT_ERR, new JSONObject(page.await("initCallback")).getInt("code"));

        // The config file name is pointed at a missing asset and restored in finally, so later
        // tests still read the real config. Without the config, init answers with the
        // platform-init message and code.
        String config = UniSdkStaticContent.OP_CONFIG_FILE;
        UniSdkStaticContent.OP_CONFIG_FILE = "no_such_config";
        try {
            page.bridge.init();
            JSONObject answer = new JSONObject(page.await("initCallback"));
            assertEquals("平台模块初始化失败", answer.getString("msg"));
            assertEquals(UniErrCode.PLATFORM_INIT_ERR, answer.getInt("code"));
        } finally {
            UniSdkStaticContent.OP_CONFIG_FILE = config;
        }
    }

    @Test
    public void loginChecksPlayerWithBackend() throws Exception {
        Page page = Page.initialized();
        page.bridge.login();
        JSONObject answer = new JSONObject(page.await("loginCallback"));
        assertEquals(UniErrCode.COMMON_SUCCESS, answer.getInt("code"));
        // msg is itself a JSON string holding uni_user_id, so it is parsed a second time.
        assertEquals("24_hw_player_1", new JSONObject(answer.getString("msg")).getString("uni_user_id"));
    }

    @Test
    public void loginFailsOnHmsOrBackendRefusal() throws Exception {
        Page page = Page.initialized();
        // A non-zero retCode here turns login into LOGIN_FAILED with the login-failed message.
        com.huawei.android.hms.agent.a.f.retCode = 7004;
        page.bridge.login();
        JSONObject answer = new JSONObject(page.await("loginCallback"));
        assertEquals("登录失败", answer.getString("msg"));
        assertEquals(UniErrCode.LOGIN_FAILED, answer.getInt("code"));

        com.huawei.android.hms.agent.a.f.retCode = 0;
        // This player passes the agent step but login still fails, so the backend check refuses
        // it.
        com.huawei.android.hms.agent.a.f.player = new GameUserData(1, "hw_player_2", 3, "", "1700000000");
        page.bridge.login();
        assertEquals(UniErrCode.LOGIN_FAILED, new JSONObject(page.await("loginCallback")).getInt("code"));

        String loginUrl = UniSdkStaticContent.LOGIN_URL;
        // Port 1 on the loopback address makes the backend unreachable, and that also ends in
        // LOGIN_FAILED. The URL is restored in finally.
        UniSdkStaticContent.LOGIN_URL = "http://127.0.0.1:1/json.php";
        try {
            page.bridge.login();
            assertEquals(UniErrCode.LOGIN_FAILED, new JSONObject(page.await("loginCallback")).getInt("code"));
        } finally {
            UniSdkStaticContent.LOGIN_URL = loginUrl;
        }
    }

    @Test
    public void signInStartsCertificationPageForUncertifiedPlayer() throws Exception {
        Page page = Page.initialized();
        installHuaweiId(page, 30003300);
        page.bridge.login();
        page.await("loginCallback");
        // The certification page is recognised as an activity started for result with request code
        // 1000 and aimed at com.huawei.hwid. adultState is still -1 from the Page, which marks the
        // player as not certified.
        ShadowActivity.IntentForResult started = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals("com.huawei.hwid", started.intent.getPackage());
    }

    @Test
    public void realNameCheckStopsOnFailureOrHintsOnOldHuaweiId() throws Exception {
        Page page = Page.initialized();
        installHuaweiId(page, 30003300);
        // With HMSAgent.a_2.retCode non-zero, login still answers, but neither an activity nor a
        // toast follows.
        HMSAgent.a_2.retCode = 1;
        page.bridge.login();
        page.await("loginCallback");
        assertNull(shadowOf(page.activity).getNextStartedActivityForResult());
        assertNull(ShadowToast.getTextOfLatestToast());

        // At one version below 30003300, the flow shows a toast telling the player where to
        // certify instead of starting an activity.
        installHuaweiId(page, 30003299);
        HMSAgent.a_2.retCode = 0;
        page.bridge.login();
        page.await("loginCallback");
        assertEquals("请到“华为帐号-个人信息-实名认证”页面进行实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.activity).getNextStartedActivityForResult());
    }

    @Test
    public void certificationInfoReachesListener() throws Exception {
        // The Page is built only to reset agent state and start the app. getCertificationInfo is
        // then called on the channel directly, without the bridge.
        new Page();
        // A two-slot array lets the anonymous listener hand isAdult and code back to the test,
        // because captured locals must be effectively final.
        final int[] got = new int[2];
        UniListenerManager.getInstance().setCertificationInfoListener(new UniCertificationInfoCallback() {
            @Override
            public void OnCertificationInfoCallback(int isAdult, int code) {
                got[0] = isAdult;
                got[1] = code;
            }
        });
        HMSAgent.a_2.adultState = 1;
        // The listener runs before getCertificationInfo returns, since the asserts follow without
        // idling the looper.
        HuaweiToUniSdkImpl.getInstance().getCertificationInfo();
        assertEquals(1, got[0]);
        assertEquals(UniErrCode.COMMON_SUCCESS, got[1]);

        // A failed query reports -1 with CERTIFICATION_INFO_ERR even though adultState is still 1.
        HMSAgent.a_2.retCode = 1;
        HuaweiToUniSdkImpl.getInstance().getCertificationInfo();
        assertEquals(-1, got[0]);
        assertEquals(UniErrCode.CERTIFICATION_INFO_ERR, got[1]);
    }
}
