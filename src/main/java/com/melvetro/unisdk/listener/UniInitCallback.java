package com.melvetro.unisdk.listener;

public interface UniInitCallback {
	/**
	 * 初始化回调
	 * 
	 * @param msg
	 *            初始化状态信息
	 */
	void OnInitCallback(String msg, int code);
}
