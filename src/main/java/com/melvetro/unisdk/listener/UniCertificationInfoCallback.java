package com.melvetro.unisdk.listener;

/**
 * Receives the real-name check result. isAdult is -1 when the player is not certified or the check
 * fails, and code is then CERTIFICATION_INFO_ERR.
 */
public interface UniCertificationInfoCallback {
	/**
	 * 实名认证信息回调
	 * 
	 * @param isAdult
	 *            是否成年，-1为未认证
	 */
	void OnCertificationInfoCallback(int isAdult, int code);
}
