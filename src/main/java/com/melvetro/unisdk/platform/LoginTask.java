/*
 * Runnable that starts a login through the owner's loginSdk with the captured game data. When no
 * loginSdk exists, it reports the failure itself.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class LoginTask implements Runnable {
    final PlatformSdkProxy owner;
    private final UniGameData gameData;

    LoginTask(PlatformSdkProxy owner, UniGameData gameData) {
        this.owner = owner;
        this.gameData = gameData;
    }

    public final void run() {
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, "login : \u8c03\u7528\u5e95\u5c42sdk");
            owner.loginSdk.login(this.gameData);
            return;
        }
        // Unlike the other tasks, the null case also fires the login-result callback with
        // LOGIN_FAILED, so a caller waiting on login still gets an answer.
        UniSdkLog.w(owner.tag, "login : _loginSdkManager = null. \u65e0\u6cd5\u8c03\u7528\u5e95\u5c42sdk,\u63a5\u53e3\u4e3a\u7a7a,\u8bf7\u68c0\u67e5\u914d\u7f6e\u6587\u4ef6");
        UniListenerManager.getInstance().CallLoginResult("_loginSdkManger\u6ca1\u6709\u5b9e\u4f8b", UniErrCode.LOGIN_FAILED);
    }
}
