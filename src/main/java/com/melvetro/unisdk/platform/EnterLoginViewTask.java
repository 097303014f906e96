/*
 * Runnable that forwards the enter-login-view event to the proxy's login SDK, reading the field at
 * run time; when it is null only a warning is logged.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.utils.UniSdkLog;

final class EnterLoginViewTask implements Runnable {

	final PlatformSdkProxy platform;

	EnterLoginViewTask(PlatformSdkProxy platform) {
		this.platform = platform;
	}

	@Override public final void run() {
		if(null!=this.platform.loginSdk) {
			UniSdkLog.d(platform.tag, " onEnterLoginViewEvent : 调用底层sdk");
			this.platform.loginSdk.onEnterLoginViewEvent();
		} else {
			UniSdkLog.w(platform.tag, "logout : _loginSdkManager = null. 无法调用底层sdk,接口为空,请检查配置文件");
		}
	}
}
