/*
 * Runnable that passes a role-creation event, with game data fixed at construction, to the proxy's
 * login SDK, or logs a warning when that SDK is absent.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class RoleCreateTask implements Runnable {
    RoleCreateTask(final PlatformSdkProxy manager, final UniGameData gameData) {
        this.manager = manager;
        this.gameData = gameData;
    }

    @Override
    public final void run() {
        // Reads loginSdk at run time, so a missing configured SDK only produces a warning instead
        // of an exception.
        if (manager.loginSdk != null) {
            UniSdkLog.d(manager.tag, " onCreatRoleEvent : 调用底层sdk");
            manager.loginSdk.onCreatRoleEvent(this.gameData);
        } else {
            UniSdkLog.w(manager.tag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
        }
    }

    final PlatformSdkProxy manager;

    private final UniGameData gameData;
}
