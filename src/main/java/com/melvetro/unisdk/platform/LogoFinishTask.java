/*
 * Runnable for when the logo display ends: it logs that and reports success to the show-logo
 * result listener that UniSdkManager holds.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;

final class LogoFinishTask implements Runnable {
    LogoFinishTask(final LogoDelayThread delayThread) {
        this.delayThread = delayThread;
    }

    @Override
    public final void run() {
        UniSdkLog.d(UniSdkManager.TAG, "showLogo : 闪屏结束");
        // run has no failure path, so every run reports COMMON_SUCCESS.
        UniSdkManager._listenerMgr.CallShowLogoResult("showlogo success",
                UniErrCode.COMMON_SUCCESS);
    }

    final LogoDelayThread delayThread;
}
