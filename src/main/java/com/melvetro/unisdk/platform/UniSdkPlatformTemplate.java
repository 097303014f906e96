/*
 * Abstract contract that each platform SDK adapter implements, covering version checks, init,
 * login and logout, payment, role and server data, in-game events, the floating button and
 * Activity lifecycle forwarding. Tasks in this package call methods of the same names on the
 * proxy's SDK objects, for example pay with its parameters in the declared order. Most methods are
 * abstract; jumpToForum, setScreenCapturer and onRequestPermissionsResult have empty bodies so
 * subclasses override them only when needed.
 */
package com.melvetro.unisdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.listener.UniIScreenImageCapturer;

import java.util.List;

/**
 * 规定sdk的接入规范
 */
public abstract class UniSdkPlatformTemplate {

	public abstract void checkVersion();
	public abstract void onGameCheckVersionBegin();
	public abstract void onGameCheckVersionEnd(boolean state);
	public abstract void init(Activity act);

	public abstract void login(UniGameData gameData);
	public abstract void logout(UniGameData gameData);

	public abstract void fastLogin(UniGameData gameData);
	/**
	 * Parameter order matches the PayTask constructor, which forwards these values unchanged.
	 */
	public abstract void pay(int payMode ,String productId, String productName, String productDesc,String price, String extraInfo,String notifyUrl, String payToken,
			int currency,UniGameData gameData);
	public abstract void bingAccount();
	public abstract boolean hasFastLogin();
	public abstract void exit(UniGameData gameData);
	/**
	 * Role and server values arrive as Strings, including the level and the creation timestamp.
	 */
	public abstract void setGameDataRoleId(String id);
	public abstract void setGameDataRoleName(String roleName);
	public abstract void setGameDataRoleLevel(String roleLevel);
	public abstract void setGameDataRoleCreateTime(String timestamp);
	public abstract void setGameDataServerId(String id);
	public abstract void setGameDataServerName(String name);
	public abstract String getGameDataAccountId();
	public abstract void setGameDataAccountId(String id);

	public abstract String getChannelId();

	public abstract void onEnterLoginViewEvent();
	public abstract void onOpenMainPage(UniGameData gameData);
	public abstract void onEnterGameEvent(UniGameData gameData);
	public abstract void onCreatRoleEvent(UniGameData gameData);

	public abstract void onExitGame(UniGameData gameData);

	public abstract void onLevelUpEvent(UniGameData gameData);
	public abstract void showFloatBtn();
	public abstract void hideFloatBtn();

	/**
	 * Empty default, so adapters without a forum need not override it.
	 */
	public void jumpToForum() {

	}
	public abstract void setMeanList(List<Integer> data);

	/// -----------------生命周期相关------------------///

	public abstract void onPauseGame(Activity act);
	public abstract void onSaveInstanceState(Bundle outState);
	public abstract void onRestartGame(Activity act);
	public abstract void onResumeGame(Activity act);
	public abstract void onStartGame(Activity act);
	public abstract void onConfigurationChanged(Configuration newConfig);
	public abstract void onDestroy(Activity act);
	public abstract void onNewIntent(Activity act, Intent intent);
	/**
	 * Unlike the other lifecycle hooks this one also receives the game data alongside the Activity
	 * result.
	 */
	public abstract void onActivityResult(Activity act, int requestCode,int resultCode, Intent data, UniGameData gameData);


	/**
	 * The empty default ignores the capturer; adapters that need screenshots override it.
	 */
	public void setScreenCapturer(UniIScreenImageCapturer imgCaputrer) {
		//override if you need
	}

	public abstract void setLoginPlatform(int loginPlatform);


	/**
	 * 为横竖屏旋转做准备
	 */
	public abstract void setScreenDirction(int direction);

	/**
	 * 在入口activity或者主activity里面传入该参数
	 */
	public abstract void onCreateGame(Activity act);

	public abstract void onStopGame(Activity act);


	/**
	 * Empty default; adapters that request runtime permissions override it to receive the results.
	 */
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	}

	public abstract void logEvent();

	/**
	 * 传入高度比例
	 */
	public abstract void setHeightRate(double heightRate);

	public abstract Boolean isGuest();
}
