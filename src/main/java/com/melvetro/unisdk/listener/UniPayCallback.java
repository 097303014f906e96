package com.melvetro.unisdk.listener;

public interface UniPayCallback {

	/**
	 * 获取订单号成功回调
	 * 
	 * @param msg
	 *            支付状态信息
	 */
	void OnGetOrderIdSuccess(String msg, int code, String orderId);

	/**
	 * 付款回调
	 *
	 * @param msg
	 *            支付状态信息
	 */
	void OnPayCallback(String msg, int code);
}
