/*
 * Lazily creates one shared payment configuration object built on DataTemplate; getInstance makes
 * it once, then keeps returning it.
 */
package com.melvetro.unisdk.data;

public class PaySdkConfig extends DataTemplate {
	private static PaySdkConfig _instance = null;

	private PaySdkConfig() {
	}

	public static PaySdkConfig getInstance() {
		if (PaySdkConfig._instance == null)
			PaySdkConfig._instance = new PaySdkConfig();

		return PaySdkConfig._instance;
	}
}
