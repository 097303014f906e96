/*
 * Declares one method that receives a login result as a message string and an integer code.
 */
package com.melvetro.unisdk.listener;

public interface UniLoginCallback {
	void OnLoginCallback(String msg, int code);
}
