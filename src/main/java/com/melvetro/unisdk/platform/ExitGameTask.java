/*
 * Runnable that passes the captured UniGameData to the owner proxy's loginSdk.onExitGame, or logs
 * a warning when that SDK is absent.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class ExitGameTask implements Runnable {
    final PlatformSdkProxy owner;
    private final UniGameData data;

    ExitGameTask(PlatformSdkProxy owner, UniGameData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        // loginSdk is read when the task runs, so a null value skips the call instead of failing.
        if (owner.loginSdk != null) {
            UniSdkLog.d(owner.tag, " onExitGame : 调用底层sdk");
            owner.loginSdk.onExitGame(data);
        } else {
            UniSdkLog.w(owner.tag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }
}
