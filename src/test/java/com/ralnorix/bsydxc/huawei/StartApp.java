package com.ralnorix.bsydxc.huawei;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric hosts the app; the game page's part is played through the bridge MainActivity registered. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Runs init, login and pay in order, printing each argument the page receives instead of
     * asserting on it.
     */
    @Test
    public void start() throws Exception {
        Page page = new Page();
        System.out.println("page loaded: " + MainActivity.GAME_URL);
        page.bridge.init();
        System.out.println("page got UniSDK.initCallback " + page.await("initCallback"));
        page.bridge.login();
        System.out.println("page got UniSDK.loginCallback " + page.await("loginCallback"));
        page.bridge.pay(Page.ORDER, Page.GAME_DATA);
        System.out.println("page got UniSDK.payCallback " + page.await("payCallback"));
    }
}
