/*
 * Declares one method that receives a logout result as a message string and an integer result
 * code.
 */
package com.melvetro.unisdk.listener;

public interface UniLogoutCallback {
	/**
	 * logout callback
	 * 
	 */
	public void OnLogoutCallback(String msg, int resultCode);
}
