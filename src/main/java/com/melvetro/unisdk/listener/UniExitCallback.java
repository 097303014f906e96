/*
 * Declares a single no-argument hook that implementers run to report an exit.
 */
package com.melvetro.unisdk.listener;

public interface UniExitCallback {
	/**
	 * 退出回调
	 */
	void onExitCallback();
}
