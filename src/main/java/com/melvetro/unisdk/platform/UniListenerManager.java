/*
 * Single shared holder for the game's callback objects: the game registers each listener through a
 * setter, and SDK-side code reports results through the Call methods, which forward the message or
 * data and the error code to the stored listener. Each Call method reads its field directly, so
 * the matching setter must run before any result is reported. The exit listener and screen
 * capturer are only stored and handed back; no Call method here uses them.
 */
package com.melvetro.unisdk.platform;

import com.melvetro.unisdk.listener.UniCertificationInfoCallback;
import com.melvetro.unisdk.listener.UniExitCallback;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;

/**
 * 此类用于接收而已SDK的各类回调命令响应
 * 
 */
public class UniListenerManager {
	/**
	 * Created lazily by the first getInstance call; every later call returns that same object.
	 */
	private static UniListenerManager _instance = null;
	private UniExitCallback exitListener = null; // 退出回调
	private UniInitCallback initListener = null; // 初始化回调
	private UniLoginCallback loginListener = null; // 账号登录回调
	private UniLogoutCallback logoutListener = null; // 账号注销回调
	private UniPayCallback payListener = null; // 支付回调
	private UniShowLogoCallback showLogoListener = null; // 显示logo回调
	private UniIScreenImageCapturer iscreenImageCapturer = null; // 截屏
	private UniCertificationInfoCallback certificationInfoListener = null; // 实名认证信息回调
	
	private UniListenerManager(){
		
	}
	public static UniListenerManager getInstance() {
		if(_instance == null){
			_instance = new UniListenerManager();
		}
		return _instance;
	}
	
	public void CallInitResult(String msg, int errCode){
		// Throws NullPointerException if setInitListener was never called or was given null.
		this.initListener.OnInitCallback(msg, errCode);
	}
	public void CallLoginResult(String jsonData, int errCode) {
		this.loginListener.OnLoginCallback(jsonData, errCode);
	}
	public void CallLogoutResult(String msg, int errCode) {
		this.logoutListener.OnLogoutCallback(msg, errCode);
	}
	public void CallPayResult(String msg, int errCode) {
		this.payListener.OnPayCallback(msg, errCode);
	}
	/**
	 * Uses the same pay listener as CallPayResult, reporting the order id through a separate
	 * method of it.
	 */
	public void CallPayGetOrderId(String msg, int errCode, String orderId) {
		this.payListener.OnGetOrderIdSuccess(msg, errCode, orderId);
	}
	public void CallShowLogoResult(String msg, int errCode){
		this.showLogoListener.onShowLogoCallback(msg, errCode);
	}
	/**
	 * isAdult is forwarded unchanged as an int together with the error code.
	 */
	public void CallCertificationInfoCallback(int isAdult, int errCode) {
		this.certificationInfoListener.OnCertificationInfoCallback(isAdult, errCode);
	}
	/**
	 * Getters return the stored listener, or null if none was set.
	 */
	public UniExitCallback getExitListener() {
		return exitListener;
	}
	public UniInitCallback getInitListener() {
		return initListener;
	}
	public UniLoginCallback getLoginListener() {
		return loginListener;
	}
	public UniLogoutCallback getLogoutListener() {
		return logoutListener;
	}
	public UniPayCallback getPayListener() {
		return payListener;
	}
	public UniShowLogoCallback getShowLogoListener() {
		return showLogoListener;
	}
	
	/**
	 * Setters overwrite any previous listener, so only the last one registered receives results.
	 */
	public void setExitListener(UniExitCallback exitListener) {
		this.exitListener = exitListener;
	}
	public void setInitListener(UniInitCallback initListener) {
		this.initListener = initListener;
	}
	public void setLoginListener(UniLoginCallback loginListener) {
		this.loginListener = loginListener;
	}
	public void setLogoutListener(UniLogoutCallback logoutListener) {
		this.logoutListener = logoutListener;
	}
	public void setPayListener(UniPayCallback payListener) {
		this.payListener = payListener;
	}
	public void setShowLogoListener(UniShowLogoCallback showLogoListener){
		this.showLogoListener = showLogoListener;
	}
	/**
	 * The capturer is only stored; getScreenImageCapturer is the way other code retrieves it.
	 */
	public void setScreenImageCapturer(UniIScreenImageCapturer capturer) {
		this.iscreenImageCapturer = capturer;
	}
	public UniIScreenImageCapturer getScreenImageCapturer() {
		return iscreenImageCapturer;
	}
	public void setCertificationInfoListener(UniCertificationInfoCallback certificationInfoListener) {
		this.certificationInfoListener = certificationInfoListener;
	}
	public UniCertificationInfoCallback getCertificationInfoListener() {
		return certificationInfoListener;
	}
	
	
}
