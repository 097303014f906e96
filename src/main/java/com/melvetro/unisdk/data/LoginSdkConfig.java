/*
 * Lazily creates one shared login configuration object built on DataTemplate; the first
 * getInstance call creates it, and later calls return that same object.
 */
package com.melvetro.unisdk.data;

public class LoginSdkConfig extends DataTemplate {
	private static LoginSdkConfig _instance = null;

	private LoginSdkConfig() {
	}

	public static LoginSdkConfig getInstance() {
		if (LoginSdkConfig._instance == null)
			LoginSdkConfig._instance = new LoginSdkConfig();

		return LoginSdkConfig._instance;
	}
}
