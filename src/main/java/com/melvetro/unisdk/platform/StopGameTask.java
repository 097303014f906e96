/*
 * Runnable that hands the captured Activity to the owner proxy's loginSdk.onStopGame, or logs a
 * warning when that SDK is null.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;

import com.melvetro.unisdk.utils.UniSdkLog;

final class StopGameTask implements Runnable {
    final PlatformSdkProxy owner;
    /**
     * Fixed at construction, so the stop call gets this Activity rather than whatever the proxy
     * holds later.
     */
    private final Activity activity;

    StopGameTask(PlatformSdkProxy owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, " onStopGame : 调用底层sdk");
            owner.loginSdk.onStopGame(activity);
        } else {
            UniSdkLog.w(owner.tag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }
}
