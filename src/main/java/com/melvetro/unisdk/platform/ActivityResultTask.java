/*
 * Runnable that captures one activity result (activity, request code, result code, intent and game
 * data) and forwards it to the owner's loginSdk when run. The owner's loginSdk field is read at
 * run time, not at construction, so the null check sees whatever the proxy holds when the task
 * executes.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class ActivityResultTask implements Runnable {
    final PlatformSdkProxy owner;
    private final Activity activity;
    private final int requestCode;
    private final int resultCode;
    private final Intent intent;
    private final UniGameData gameData;

    ActivityResultTask(PlatformSdkProxy owner, Activity activity, int requestCode, int resultCode, Intent intent, UniGameData gameData) {
        this.owner = owner;
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
        this.gameData = gameData;
    }

    public final void run() {
        // When loginSdk is null, the result is dropped after a warning. Unlike LoginTask, no
        // listener is told.
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, " onActivityResult : \u8c03\u7528\u5e95\u5c42sdk");
            owner.loginSdk.onActivityResult(this.activity, this.requestCode, this.resultCode, this.intent, this.gameData);
            return;
        }
        UniSdkLog.w(owner.tag, "logout : _loginSdkManager = null. \u65e0\u6cd5\u8c03\u7528\u5e95\u5c42sdk,\u63a5\u53e3\u4e3a\u7a7a,\u8bf7\u68c0\u67e5\u914d\u7f6e\u6587\u4ef6");
    }
}
