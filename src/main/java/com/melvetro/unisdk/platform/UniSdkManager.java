/*
 * Singleton facade the game calls for every SDK feature; nearly every method forwards straight to
 * the PlatformSdkProxy singleton. init, login and showLogo first store their callbacks (in
 * UniListenerManager, or for showLogo in the task they post) so later results can reach the game.
 * The class itself keeps only the current activity and context, the uniUid and a screen direction.
 * getContext stays null until init or showLogo has stored an activity.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.PlatformConfig;
import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;
import com.melvetro.unisdk.listener.UniInitCallback;
import com.melvetro.unisdk.listener.UniLoginCallback;
import com.melvetro.unisdk.listener.UniLogoutCallback;
import com.melvetro.unisdk.listener.UniPayCallback;
import com.melvetro.unisdk.listener.UniShowLogoCallback;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.util.List;

/**
 * UniSdk SDK管理类
 */
public class UniSdkManager {
	/**
	 * Tag passed to every UniSdkLog call in this class.
	 */
	static String TAG = UniSdkManager.class.getSimpleName();

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static UniSdkManager _instance = null;
	/**
	 * Public and static, so other classes can read or set it without an instance.
	 */
	public static boolean initSuccess = false; // 初始化成功
	/**
	 * Null until the first getInstance call assigns it.
	 */
	public static UniListenerManager _listenerMgr = null; // 事件管理中心

	/**
	 * Set only through setActivity, together with _act, and null before that.
	 */
	private Context _ctx = null;
	private Activity _act = null;
	/**
	 * Empty until setUniUid is called; getUniUid returns it unchanged.
	 */
	private String _uniUid = ""; // 当前登录的uniUid

	/**
	 * Defaults to the portrait constant; no method in this class writes it later.
	 */
	public int screenDirction = UniSdkStaticContent.SCREEN_DIRCTION_PROTRAIT;

	/**
	 * 获取SDK实例
	 */
	public static UniSdkManager getInstance() {
		// Lazy creation; the same branch also caches the listener manager, so both are set on
		// first use.
		if (_instance == null) {
			_instance = new UniSdkManager();
			_listenerMgr = UniListenerManager.getInstance();
		}
		return _instance;
	}

	/**
	 * Public, so calling new directly makes an instance apart from the one getInstance returns and
	 * leaves _listenerMgr untouched.
	 */
	public UniSdkManager() {

	}

	/**
	 * One activity serves as both the activity and the context, so the two fields always change
	 * together.
	 */
	private void setActivity(Activity act) {
		_act = act;
		_ctx = act;
	}

	/// -----------------------SDK方法开始---------------------///

	//提供游戏退出的功能
	public void exitgame(UniGameData gameData) {
		PlatformSdkProxy.getInstance().exit(gameData);
	}

	/// ---------------登录登出相关-----------------///

	/**
	 * 传入渠道登录方式
	 */
	public void setLoginPlatform(int loginPlatform) {
		UniSdkLog.d(TAG, "UniSdkManager : setLoginPlatform");
		PlatformSdkProxy.getInstance().setLoginPlatform(loginPlatform);
	}

	/// -----------------sdk对接相关------------------///
	/**
	 * 初始化SDK
	 */
	public void init(Activity activity, UniInitCallback initListener,
			UniLogoutCallback logoutListener) {

		UniSdkLog.d(TAG, "openapi init");

		// 赋值activity
		setActivity(activity);

		// 设置一些通用的参数
		UniListenerManager.getInstance().setInitListener(initListener);
		// Both listeners are stored before the proxy init call below so a result it reports has a
		// listener to reach.
		UniListenerManager.getInstance().setLogoutListener(logoutListener);

		// 调用初始化
		PlatformSdkProxy.getInstance().init(activity);
	}

	/**
	 * 登录
	 */
	public void login(UniLoginCallback listener) {

		UniSdkLog.d(TAG, "UniSdkManager : login");
		// The login listener is stored before the proxy login call so its result can be delivered.
		UniListenerManager.getInstance().setLoginListener(listener);

		// Null is passed as the proxy login argument, so no game data goes with this request.
		PlatformSdkProxy.getInstance().login(
				null);

	}

	/**
	 * 登出
	 */
	public void logout(UniGameData gameData) {
		PlatformSdkProxy.getInstance().logout(gameData);
	}

	/**
	 * 支付
	 */
	public void pay(int payMode, String productId, String productName,
			String productDesc, String price, String extraInfo, String notifyUrl,
					String payToken,
			int currency,
					UniPayCallback listener, UniGameData gameData) {

		//设置支付监听器
		UniListenerManager.getInstance().setPayListener(listener);

		//游戏调用支付
		PlatformSdkProxy.getInstance().pay(payMode ,productId,productName,productDesc,price,extraInfo,notifyUrl, payToken,
				currency,gameData);

	}

	/**
	 * 截屏接口设置
	 */
	public void setScreenCapturer(UniIScreenImageCapturer imgCaputrer) {
		// The capturer is handed to the proxy; this class keeps no reference to it.
		PlatformSdkProxy.getInstance().setScreenCapturer(imgCaputrer);
	}

	/**
	 * 显示logo
	 */
	public void showLogo(Activity activity, String imageName,
						 UniShowLogoCallback listener) {
		// 赋值activity
		setActivity(activity);
		// The activity is stored first, so _act here is the activity just passed; runOnUiThread
		// runs the task at once if already on the UI thread, or posts it to that thread otherwise.
		activity.runOnUiThread(new ShowLogoTask(this, listener, _act, imageName));
	}
	public void setScreenDirction(int direction) {
		// Only forwarded to the proxy; the screenDirction field here is left as it was.
		PlatformSdkProxy.getInstance().setScreenDirction(direction);
	}
	public void logEvent() {
		PlatformSdkProxy.getInstance().logEvent();
	}


	/// ----------------对外提供的信息获取方法--------------------///
	public String getUniConfig(Context ctx, String key) {
		// Looks up a key in the login SDK's config through the proxy.
		return PlatformSdkProxy.getInstance().getLoginConfigValue(ctx, key);
	}

	public String getUniConfigByPaySdkData(Context ctx, String key) {
		// Same as getUniConfig but reads the pay SDK's config.
		return PlatformSdkProxy.getInstance().getPayConfigValue(ctx, key);
	}


	/**
	 * Null if neither init nor showLogo has run yet.
	 */
	public Context getContext() {
		return _ctx;
	}

	public String getUniUid() {
		return _uniUid;
	}

	public void setUniUid(String uid) {
		_uniUid = uid;
	}

	public String getGameDataAccountId() {
		return null;
	}

	public void setGameDataAccountId(String id) {

	}

	/**
	 * This and the other setGameData setters that follow each forward one value to the proxy; this
	 * class stores none of them.
	 */
	public void setGameDataRoleId(String id) {
		PlatformSdkProxy.getInstance().setGameDataRoleId(id);
	}

	public void setGameDataRoleName(String roleName) {
		PlatformSdkProxy.getInstance().setGameDataRoleName(roleName);
	}

	public void setGameDataRoleLevel(String roleLevel) {
		PlatformSdkProxy.getInstance().setGameDataRoleLevel(roleLevel);
	}

	public void setGameDataRoleCreateTime(String timestamp) {
		PlatformSdkProxy.getInstance().setGameDataRoleCreateTime(timestamp);
	}

	public void setGameDataServerId(String id) {
		PlatformSdkProxy.getInstance().setGameDataServerId(id);
	}

	public void setGameDataServerName(String name) {
		PlatformSdkProxy.getInstance().setGameDataServerName(name);
	}

	/**
	 * 传入高度比例
	 */
	public void setHeightRate(double heightRate) {
		PlatformSdkProxy.getInstance().setHeightRate(heightRate);
	}

	public void onEnterGameEvent(UniGameData gameData) {
		PlatformSdkProxy.getInstance().onEnterGameEvent(gameData);
	}

	public void onEnterLoginViewEvent() {
		PlatformSdkProxy.getInstance().onEnterLoginViewEvent();
	}

	public void onOpenMainPage(UniGameData gameData) {
		PlatformSdkProxy.getInstance().onOpenMainPage(gameData);
	}

	public void onCreatRoleEvent(UniGameData gameData) {
		PlatformSdkProxy.getInstance().onCreatRoleEvent(gameData);
	}

	public void showFloatBtn() {
		PlatformSdkProxy.getInstance().showFloatBtn();
	}

	public void hideFloatBtn() {
		PlatformSdkProxy.getInstance().hideFloatBtn();
	}

	public void onExitGame(UniGameData gameData) {
		PlatformSdkProxy.getInstance().onExitGame(gameData);
	}

	public void onLevelUpEvent(UniGameData gameData) {
		PlatformSdkProxy.getInstance().onLevelUpEvent(gameData);
	}

	public String getChannelId() {
		// The second argument, "0", is given as the default for the channel_id lookup.
		return PlatformConfig.getInstance().getData(
				"channel_id", "0");
	}

	public void jumpToForum() {
		PlatformSdkProxy.getInstance().jumpToForum();
	}

	public void setMeanList(List<Integer> data) {
		PlatformSdkProxy.getInstance().setMeanList(data);
	}

	/// -----------------生命周期相关------------------///

	public void onStopGame(Activity act) {
		// The lifecycle methods below are meant to be called from the matching activity callbacks
		// and only forward to the proxy.
		PlatformSdkProxy.getInstance().onStopGame(act);
	}

	/**
	 * 保存游戏状态
	 */
	public void onSaveInstanceState(Bundle outState) {
		PlatformSdkProxy.getInstance().onSaveInstanceState(outState);
	}

	/**
	 * 暂停游戏
	 */
	public void onPauseGame(Activity act) {
		PlatformSdkProxy.getInstance().onPauseGame(act);
	}

	/**
	 * 继续游戏，
	 */
	public void onResumeGame(Activity act) {
		PlatformSdkProxy.getInstance()
				.onResumeGame(act);
	}

	/**
	 * 游戏重启
	 */
	public void onRestartGame(Activity act) {
		PlatformSdkProxy.getInstance().onRestartGame(act);
	}

	/**
	 * 游戏启动
	 */
	public void onStartGame(Activity act) {
		PlatformSdkProxy.getInstance()
				.onStartGame(act);
	}

	/**
	 * 配置变化
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		PlatformSdkProxy.getInstance()
				.onConfigurationChanged(newConfig);
	}

	/**
	 * 游戏退出的时候调用
	 */
	public void onDestroy(Activity act) {
		PlatformSdkProxy.getInstance()
				.onDestroy(act);
	}

	public void onNewIntent(Activity act, Intent intent) {
		PlatformSdkProxy.getInstance()
				.onNewIntent(act, intent);
	}

	public void onActivityResult(Activity act, int requestCode,
			int resultCode, Intent data, UniGameData gameData) {
		// The game data is forwarded along with the activity result so the proxy receives both in
		// one call.
		PlatformSdkProxy.getInstance()
				.onActivityResult(act, requestCode, resultCode, data, gameData);
	}

}
