/*
 * Runnable that passes its stored game data to the proxy's login SDK exit call; the login SDK
 * field is read when run, and a null one only logs a warning.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.utils.UniSdkLog;

final class ExitTask implements Runnable {

	final PlatformSdkProxy platform;
	private final UniGameData gameData;

	ExitTask(PlatformSdkProxy platform, UniGameData gameData) {
		this.platform = platform;
		this.gameData = gameData;
	}

	@Override public final void run() {
		if(null!=this.platform.loginSdk) {
			UniSdkLog.d(platform.tag, " exit : 调用底层sdk");
			this.platform.loginSdk.exit(this.gameData);
		} else {
			UniSdkLog.w(platform.tag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
		}
	}
}
