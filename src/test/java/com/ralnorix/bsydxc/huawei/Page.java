/*
 * Test harness that plays the game page. The constructor starts a local game backend once and
 * resets static agent fields. It then launches MainActivity from the launcher intent and keeps the
 * web view and the JavaScript bridge it registered. Tests call bridge methods as the page would
 * and use await to read what the app sent back through a javascript: URL. await depends on
 * idleUntil to run work posted to the main looper, and initialized() is the starting point for
 * tests that need init done first.
 */
package com.ralnorix.bsydxc.huawei;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.melvetro.unisdk.mirco.JavaScriptInterfaceImpl;
import com.melvetro.unisdk.mirco.X5WebView;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import example.backend.GameBackend;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game page's side: MainActivity launched from the launcher intent, the bridge it registered, the calls it got back. */
public class Page {
    public static final String ORDER = "{\"amount\":6,\"productId\":\"gem_60\",\"productName\":\"60 gems\",\"productDesc\":\"gems\","
            + "\"pointName\":\"shop\",\"orderTitle\":\"gems\",\"customData\":\"cp_order_1\"}";
    public static final String GAME_DATA = "{\"accountId\":\"acc1\",\"roleId\":\"role1\",\"roleName\":\"Hero\",\"roleLevel\":12,"
            + "\"serverId\":\"s1\",\"serverName\":\"server1\",\"vipLevel\":1,\"gender\":\"m\",\"power\":100,\"roleCreateTime\":1700000000,"
            + "\"professionId\":1,\"professionName\":\"mage\",\"balance\":5,\"balanceId\":1,\"balanceName\":\"gold\",\"partyId\":2,"
            + "\"partyName\":\"guild\",\"partyRoleId\":3,\"partyRoleName\":\"leader\",\"friendlist\":\"\",\"intimacy\":0,\"nexusId\":0,\"nexusName\":\"\"}";
    /**
     * The default player is captured when the class loads, before any test replaces it, so each
     * constructor can put it back.
     */
    private static final GameUserData PLAYER = com.huawei.android.hms.agent.a.f.player;
    /**
     * Static, so the backend starts only at the first construction and the two SDK URLs are
     * rewritten only once.
     */
    private static String backend;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final WebView webView;
    public final JavaScriptInterfaceImpl bridge;

    public Page() throws Exception {
        if (backend == null) {
            backend = GameBackend.start();
            UniSdkStaticContent.LOGIN_URL = UniSdkStaticContent.LOGIN_URL.replace("https://backend.example/", backend);
            UniSdkStaticContent.ORDER_URL = UniSdkStaticContent.ORDER_URL.replace("https://backend.example/", backend);
        }
        // Tests change these values after constructing a Page, so resetting them here gives each
        // Page the default agent answers.
        HMSAgent.connectResult = 0;
        HMSAgent.a_2.retCode = 0;
        HMSAgent.a_2.adultState = -1;
        com.huawei.android.hms.agent.a.f.retCode = 0;
        com.huawei.android.hms.agent.a.f.player = PLAYER;
        com.huawei.android.hms.agent.a.j.reported = null;
        com.huawei.android.hms.agent.a.a_2.a.shown = false;
        com.huawei.android.hms.agent.pay.a_2.a.retCode = 30000;
        com.huawei.android.hms.agent.pay.a_2.a.result = null;
        Context context = RuntimeEnvironment.getApplication();
        // Launching from the launcher intent requires MainActivity to be the manifest's launch
        // activity. setup then takes it through its start-up lifecycle.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        // MainActivity sets the X5 view as its only content, so it is child 0 of the content
        // frame. The platform WebView under it is the one Robolectric shadows and the one holding
        // the registered interface.
        X5WebView x5 = (X5WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        webView = (WebView) x5.getView();
        bridge = (JavaScriptInterfaceImpl) shadowOf(webView).getJavascriptInterface(MainActivity.JS_INTERFACE_NAME);
    }

    /** The app launched and the page's init answered. */
    public static Page initialized() throws Exception {
        Page page = new Page();
        page.bridge.init();
        page.await("initCallback");
        return page;
    }

    /** Waits for the page to get UniSDK.method(...) and gives its argument; the page is then blank again. */
    public String await(final String method) {
        // The SDK answers by loading javascript:UniSDK.<method>('<argument>'), so a last loaded
        // URL that starts with this prefix shows the answer has arrived.
        final String prefix = "javascript:UniSDK." + method + "('";
        idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                String url = shadowOf(webView).getLastLoadedUrl();
                return url != null && url.startsWith(prefix);
            }
        });
        String url = shadowOf(webView).getLastLoadedUrl();
        // Blanking the page stops a later await for the same method from matching this old answer.
        webView.loadUrl("about:blank");
        // Drops the prefix and the closing quote and parenthesis. For example,
        // javascript:UniSDK.initCallback('{"code":0}') gives {"code":0}.
        return url.substring(prefix.length(), url.length() - 2);
    }

    /** Runs the main looper until done, as the app's threads post to it. */
    public static void idleUntil(BooleanSupplier done) {
        // At most 1000 rounds with 10 ms sleeps, about ten seconds, which gives background work
        // such as backend requests time to post to the main looper before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }
}
