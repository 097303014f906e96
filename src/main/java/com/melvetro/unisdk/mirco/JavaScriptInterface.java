/*
 * Declares the operations the SDK exposes to a web page. These cover account and payment actions,
 * floating-widget control, and game progress reports passed as strings. It also covers queries for
 * identifiers, plus cache and toast helpers.
 */
package com.melvetro.unisdk.mirco;

public interface JavaScriptInterface {

    // 初始化SDK
    void init();

    // 登陆
    void login();

    // 支付
    void pay(String payInfo, String accountInfo);

    // 显示浮点
    void showFloat();

    // 关闭浮点
    void hideFloat();

    // 退出
    void logout(String accountInfo);

    // 进入退出游戏
    void exit(String str);

    void enterGame(String str);

    void createRole(String str);

    void levelUp(String str);

    void exitGame(String str);

    String getChannelId();

    void showToast(String str);

    void clearCache();

    String getDeviceId();

    boolean joinQQGroup(String key);
}
