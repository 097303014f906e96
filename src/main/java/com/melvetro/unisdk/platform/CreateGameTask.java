/*
 * Deferred call that passes the stored activity to the owner's loginSdk onCreateGame. Whether
 * loginSdk exists is checked when the task runs.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class CreateGameTask implements Runnable {
    final PlatformSdkProxy owner;
    private final Activity activity;

    CreateGameTask(PlatformSdkProxy owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    public final void run() {
        // With no loginSdk, the call is skipped and only a warning is logged. No callback reports
        // the failure.
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, " onCreateGame : \u8c03\u7528\u5e95\u5c42sdk");
            owner.loginSdk.onCreateGame(this.activity);
            return;
        }
        UniSdkLog.w(owner.tag, "logout : _loginSdkManager = null. \u65e0\u6cd5\u8c03\u7528\u5e95\u5c42sdk,\u63a5\u53e3\u4e3a\u7a7a,\u8bf7\u68c0\u67e5\u914d\u7f6e\u6587\u4ef6");
    }
}
