/*
 * Lazily creates one shared platform configuration object built on DataTemplate; getInstance makes
 * it once, then keeps returning it.
 */
package com.melvetro.unisdk.data;

public class PlatformConfig extends DataTemplate {
	private static PlatformConfig instance = null;

	private PlatformConfig() {
	}

	public static PlatformConfig getInstance() {
		if (PlatformConfig.instance == null)
			PlatformConfig.instance = new PlatformConfig();

		return PlatformConfig.instance;
	}
}
