/*
 * Single entry point the game calls for SDK work, passing nearly every call straight through to
 * one of two singletons. Login, payment, logo, float button, config lookups and statistics events
 * go to UniSdkManager. Android lifecycle, permission, intent and activity-result callbacks go to
 * PlatformSdkProxy, so the game must forward its Activity callbacks here for that layer to see
 * them. Several setters, getters and hooks have empty bodies or return null, so calling them has
 * no effect. Instance methods are reached through GetInstance, while the game data setters are
 * static.
 */
package com.melvetro.unisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.platform.UniSdkManager;
import com.melvetro.unisdk.platform.PlatformSdkProxy;

import java.util.List;

/**
 * 
 * 类名：对外开放的统一接口 功能：处理各个sdk的初始化、登录、支付和各平台的对接接口
 * 
 */
public class UniSdkOpenApi {

	/**
	 * Service codes 1, 2 and 3 that can be put in the list passed to setMeanList.
	 */
	public static Integer BEESDK_MEAN_LOGOUT = 1;
	public static Integer BEESDK_MEAN_SECURITY = 2;
	public static Integer BEESDK_MEAN_CUSTOMER_SERVICE = 3;/* 客服中心 */

	private static UniSdkOpenApi instance = null;

	private UniSdkOpenApi() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the object
	 * holds no state of its own.
	 */
	public static UniSdkOpenApi GetInstance() {
		if (instance == null) {
			instance = new UniSdkOpenApi();
		}
		return instance;
	}

	/**
	 * Server id and name are neither stored nor forwarded; the body is empty.
	 */
	public static void setGameDataServerId(String serverId) {

	}

	public static void setGameDataServerName(String serverName) {

	}

	/**
	 * 设置角色id
	 * 
	 * @param roleId
	 *            角色id
	 */
	public static void setGameDataRoleId(String roleId) {

	}

	/**
	 * 设置角色等级
	 * 
	 * @param roleLevel
	 *            角色等级
	 */
	public static void setGameDataRoleLevel(String roleLevel) {

	}

	/**
	 * 设置账号id
	 * 
	 * @param accountId
	 *            账号id
	 */
	public static void setGameDataAccountId(String accountId) {

		// Of the game data setters, only this one forwards its value; it goes to UniSdkManager and
		// is not kept in this class.
		UniSdkManager.getInstance().setGameDataAccountId(accountId);
	}

	/**
	 * Returns null no matter what setGameDataAccountId received, because that value is held by
	 * UniSdkManager and not read back here.
	 */
	public static String getGameDataAccountId() {
		return null;
	}

	/**
	 * 设置角色名
	 * 
	 * @param roleName
	 *            角色名称
	 */
	public static void setGameDataRoleName(String roleName) {

	}

	/**
	 * 设置角色创建时间
	 * 
	 * @param roleCreateTime
	 *            角色创建时间
	 */
	public static void setGameDataRoleCreateTime(String roleCreateTime) {

	}

	/**
	 * 
	 * 函数介绍：使用Sdk时需要调用此接口进行初始化<br>
	 * 输入参数：activity、iniCallback、logoutCallback <br>
	 * 返回类型：无
	 */
	public void UniInit(Activity activity, UniInitCallback iniCallback, UniLogoutCallback logoutCallback) {
		// Both callbacks are handed to UniSdkManager in this one call; UniLogout later takes no
		// callback of its own.
		UniSdkManager.getInstance().init(activity, iniCallback, logoutCallback);
	}

	/**
	 * 
	 * 函数介绍：使用Sdk登录时需要调用此接口进行登录操作 <br>
	 * 输入参数：loginCallback：登录回调接口<br>
	 * 返回类型：无
	 */
	public void UniLogin(UniLoginCallback loginCallback) {
		// The login result arrives through loginCallback, not as a return value.
		UniSdkManager.getInstance().login(loginCallback);
	}
	
	/**
	 * The game's Activity must pass its own permission result here; no other method in this class
	 * forwards permission results.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PlatformSdkProxy.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * 
	 * 函数介绍：快速登录，当前为空实现 <br>
	 * 输入参数：context、loginCallback：登录回调接口<br>
	 * 返回类型：无
	 */

	public void UniFastLogin(Context context, UniLoginCallback loginCallback) {

	}

	/**
	 * 
	 * 函数介绍：游客登录，当前为空实现 <br>
	 * 输入参数：context、loginCallback：登录回调接口<br>
	 * 返回类型：无
	 */
	public void UniGuestLogin(Context context, UniLoginCallback loginCallback) {

	}

	/**
	 * 
	 * 函数介绍：展示Logo（uni_logo.png） <br>
	 * 输入参数：Activity activity, UniShowLogoCallback showLogocallback <br>
	 * 返回类型：无
	 */
	public void ShowLogo(Activity activity, UniShowLogoCallback showLogocallback) {
		// The logo asset name is fixed here, so callers cannot pick a different image through this
		// method.
		UniSdkManager.getInstance().showLogo(activity, "uni_logo.png", showLogocallback);
	}

	/**
	 * 
	 * 函数介绍：退出游戏时调用此接口<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无
	 */
	public void UniExit(UniGameData gameInfo) {

		// Goes to UniSdkManager.exitgame, while onExitGame below goes to PlatformSdkProxy; the two
		// are separate paths.
		UniSdkManager.getInstance().exitgame(gameInfo);

	}

	/**
	 * 函数介绍：隐藏Sdk中的浮动按钮<br>
	 * 输入参数：无<br>
	 * 返回类型：无<br>
	 */
	public void HideFloatBtn() {
		UniSdkManager.getInstance().hideFloatBtn();
	}

	/**
	 * 函数介绍：显示出Sdk中的浮动按钮<br>
	 * 输入参数：无<br>
	 * 返回类型：无<br>
	 */
	public void ShowFloatBtn() {
		UniSdkManager.getInstance().showFloatBtn();
	}

	/**
	 * 函数介绍：注销登录<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无<br>
	 */
	public void UniLogout(UniGameData gameInfo) {
		UniSdkManager.getInstance().logout(gameInfo);
	}

	/**
	 * 
	 * 函数介绍：支付时调用，参数交给UniSdkManager处理<br>
	 * 输入参数：商品信息、服务器Id、用户Id、订单号、数量；payCallBack：支付回调接口；extras：游戏数据<br>
	 * 返回类型：无
	 */
	public void UniPay(int code, String productId, String productName, String productDesc, String price,
			String strServerId, String strUid, String strOrderId, int pay_count, UniPayCallback payCallBack,
			UniGameData extras) {
		// All eleven arguments are passed on unchanged and in the same order; nothing is checked
		// or converted in this class.
		UniSdkManager.getInstance().pay(code, productId, productName, productDesc, price, strServerId, strUid, strOrderId,
				pay_count, payCallBack, extras);
	}

	/**
	 * 
	 * 函数介绍：设置登录平台<br>
	 * 输入参数：login_id:登录平台id<br>
	 * 输出参数：无<br>
	 * 返回参数：无<br>
	 */

	public void UniSetLoginPlatform(int login_id) {
		// login_id is passed on unchanged; its meaning is defined by UniSdkManager.
		UniSdkManager.getInstance().setLoginPlatform(login_id);

	}

	/**
	 * 
	 * 函数介绍：按key查询配置 <br>
	 * 输入参数：context、key<br>
	 * 返回类型：配置值<br>
	 */
	public String getUniConfig(Context context, String key) {
		return UniSdkManager.getInstance().getUniConfig(context, key);
	}

	/**
	 * 
	 * 函数介绍：按key查询支付Sdk的配置 <br>
	 * 输入参数：context、key<br>
	 * 返回类型：配置值<br>
	 * 
	 */
	public String getUniConfigByPaySdkData(Context context, String key) {
		// Both config lookups return whatever UniSdkManager returns for the key, with no caching
		// in this class.
		return UniSdkManager.getInstance().getUniConfigByPaySdkData(context, key);
	}

	/**
	 * 
	 * 函数介绍：当前固定返回null <br>
	 * 输入参数：无<br>
	 */
	public String getUniDeviceID() {

		return null;
	}

	/**
	 * 
	 * 函数介绍：当前固定返回null <br>
	 * 输入参数：无<br>
	 */
	public String getUniUid() {

		return null;
	}

	public String getPlatformConfigByName(String strKey) {
		// Returns null for any key.
		return null;
	}

	/**
	 * The debug flag is ignored; this call changes nothing.
	 */
	public void setLogStatus(boolean isDebug) {
	}

	public void setScreenCapturer(UniIScreenImageCapturer callback) {
		// This capturer and the rate from setHeightRate are both handed to UniSdkManager.
		UniSdkManager.getInstance().setScreenCapturer(callback);
	}

	/**
	 * 函数介绍：设置截图高度比例<br>
	 * 输入参数：height_rate 高度比例<br>
	 * 返回：无<br>
	 */
	public void setHeightRate(double height_rate) {
		UniSdkManager.getInstance().setHeightRate(height_rate);
	}

	/**
	 * 
	 * 函数介绍：跳转到论坛直接调用此方法 <br>
	 * 输入参数：<br>
	 * 返回类型：无
	 */
	public void jumpToForum() {
		UniSdkManager.getInstance().jumpToForum();
	}

	/**
	 * 
	 * 函数介绍：埋点事件<br>
	 * 输入参数：无<br>
	 * 返回类型：无
	 */

	public void logEvent() {
		UniSdkManager.getInstance().logEvent();
	}

	/**
	 * 
	 * 函数介绍：埋点设置要过滤的服务列表<br>
	 * 输入参数：mean：服务定义 Integer列表（由 1，2，3,自定义一个或者多个服务）<br>
	 * 返回类型：无
	 */
	public void setMeanList(List<Integer> mean) {
		// The list reference is passed on as given, without a copy in this class.
		UniSdkManager.getInstance().setMeanList(mean);
	}

	/**
	 * 
	 * 函数介绍：用于统计打开的主页<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无
	 */
	public void onOpenMainPage(UniGameData gameInfo) {
		// Each statistics hook from here on forwards its argument to the matching UniSdkManager
		// event method; nothing is recorded in this class.
		UniSdkManager.getInstance().onOpenMainPage(gameInfo);
	}

	/**
	 * 
	 * 函数介绍：用于统计进入登录界面<br>
	 * 输入参数：无<br>
	 * 返回类型：无
	 */
	public void onEnterLoginView() {
		UniSdkManager.getInstance().onEnterLoginViewEvent();
	}

	/**
	 * 
	 * 函数介绍：用于统计等级升级信息<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无
	 */
	public void onLevelUp(UniGameData gameInfo) {
		UniSdkManager.getInstance().onLevelUpEvent(gameInfo);
	}

	/**
	 * 
	 * 函数介绍：用于统计进入游戏<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无
	 */
	public void onEnterGame(UniGameData gameInfo) {
		UniSdkManager.getInstance().onEnterGameEvent(gameInfo);
	}

	/**
	 * 
	 * 函数介绍：用于统计创建角色<br>
	 * 输入参数：gameInfo<br>
	 * 返回类型：无
	 */
	public void onCreatRole(UniGameData gameInfo) {
		UniSdkManager.getInstance().onCreatRoleEvent(gameInfo);
	}

	/**
	 * These three version-check and init-end hooks have empty bodies and report nothing.
	 */
	public void onGameCheckVersionBegin() {
	}

	public void onGameCheckVersionEnd() {
	}

	public void onGameInitEnd() {
	}

	/**
	 * 
	 * 函数介绍：用于获取正在使用的渠道id<br>
	 * 输入参数：null<br>
	 * 返回类型：渠道id（String）
	 */
	public String getChannelId() {
		return UniSdkManager.getInstance().getChannelId();
	}

	public void onCreateGame(Activity activity) {
		// The lifecycle methods from here on pass their arguments unchanged to PlatformSdkProxy;
		// the game calls each one from the matching Activity callback.
		PlatformSdkProxy.getInstance().onCreateGame(activity);

	}

	public void onDestroy(Activity activity) {

		PlatformSdkProxy.getInstance().onDestroy(activity);
	}

	public void onRestartGame(Activity activity) {
		PlatformSdkProxy.getInstance().onRestartGame(activity);

	}

	public void onNewIntent(Activity activity, Intent intent) {
		PlatformSdkProxy.getInstance().onNewIntent(activity, intent);

	}

	/**
	 * 
	 * 函数介绍：屏幕配置变化时调用<br>
	 * 输入参数：newConfig切换后的屏幕状态<br>
	 * 
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		PlatformSdkProxy.getInstance().onConfigurationChanged(newConfig);
	}

	
	/**
	 * 
	 * 函数介绍：游戏退出的处理方法<br>
	 * 输入参数：gameInfo<br>
	 * 
	 */
	public void onExitGame(UniGameData gameInfo) {
		PlatformSdkProxy.getInstance().onExitGame(gameInfo);
	}

	/**
	 * 
	 * 函数介绍：游戏暂停时调用<br>
	 * 输入参数：activity<br>
	 * 
	 */
	public void onPauseGame(Activity activity) {
		PlatformSdkProxy.getInstance().onPauseGame(activity);
	}

	/**
	 * 
	 * 函数介绍：游戏恢复时调用<br>
	 * 输入参数：activity<br>
	 * 
	 */
	public void onResumeGame(Activity activity) {
		PlatformSdkProxy.getInstance().onResumeGame(activity);
	}

	
	/**
	 * 
	 * 函数介绍：保存实例状态时调用<br>
	 * 输入参数：saveInstanceState<br>
	 * 输出参数：<br>
	 * 返回参数：<br>
	 */
	public  void onSaveInstanceState(Bundle saveInstanceState) {
		PlatformSdkProxy.getInstance().onSaveInstanceState(saveInstanceState);
	}
	
	
	/**
	 * 
	 * 函数介绍：游戏启动时调用<br>
	 * 输入参数：activity<br>
	 * 
	 */
	public void onStartGame(Activity activity) {
		PlatformSdkProxy.getInstance().onStartGame(activity);
	}
	
	/**
	 * 
	 * 函数介绍：游戏停止时调用<br>
	 * 输入参数：activity<br>
	 * 
	 */
	public  void onStopGame(Activity activity) {
		PlatformSdkProxy.getInstance().onStopGame(activity);
	}

	/**
	 * 
	 * 函数介绍：设置横竖屏<br>
	 * 输入参数：direction<br>
	 * 输出参数：<br>
	 * 返回参数：<br>
	 */
	public void setScreenDirction(int direction) {

		// direction is forwarded unchanged; UniSdkManager defines which values it accepts.
		UniSdkManager.getInstance().setScreenDirction(direction);

	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data, UniGameData gameInfo) {
		// gameInfo is passed along with the activity result, so the platform layer gets the game
		// data together with the Android request and result codes.
		PlatformSdkProxy.getInstance().onActivityResult(context, requestCode, resultCode, data, gameInfo);
	}
}
