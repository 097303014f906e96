/*
 * Adapts the generic platform template to the Huawei channel. Each supported call is forwarded to
 * the HuaweiSdkManager singleton, and the rest are left as no-ops or return null or false.
 * Game-state events first store the supplied game data on the manager and then ask it to report
 * player info, so each report carries the most recently stored data. The activity given to init is
 * kept for payments. Certification lookups go straight to the HMS agent, with a callback that
 * delivers the answer to the shared listener.
 */
package com.melvetro.unisdk.channel.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.melvetro.unisdk.data.UniGameData;
import com.melvetro.unisdk.platform.UniSdkPlatformTemplate;
import com.huawei.android.hms.agent.HMSAgent;

import java.util.List;

public class HuaweiToUniSdkImpl extends UniSdkPlatformTemplate
 {

    private Activity mActivity = null;
	private static HuaweiToUniSdkImpl instance = null;
	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static HuaweiToUniSdkImpl getInstance(){
		if( instance == null){
			instance = new HuaweiToUniSdkImpl();
		}
		return instance;
	}
	
	@Override
	public void init(Activity acti) {
		// The activity is stored so that pay can hand it to createOrder later. If pay is called
		// before init, it passes null.
		mActivity = acti;
		HuaweiSdkManager.getInstance().initSdk( mActivity );
	}

	@Override
	public void checkVersion() {
	}

	@Override
	public void login(UniGameData gameData) {
        // The game data argument is not used; login needs nothing from it.
        HuaweiSdkManager.getInstance().login();
	}

	@Override
	public void fastLogin(UniGameData gameData) {
	}

	@Override
	public void logout(UniGameData gameData) {
        // Logout signs nothing out here. It only stores the data and reports player info, the same
        // as the game-state events.
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
	}

	@Override
	public void pay(int goodWorth, String productId, String productName,
			String extraOne, String extraTwo, String extraThree,
			String extraFour, String customData, int zoneId, UniGameData gameData) {
        // Only the worth, product id, product name, custom data and game data reach the order. The
        // four extra strings and zoneId are dropped.
        HuaweiSdkManager.getInstance().createOrder(mActivity, goodWorth,
                productId, productName, customData, gameData);
	}
	
	@Override
    public void exit( UniGameData gameData ) {
        // The data is stored and reported before the exit dialog is shown, so the report does not
        // depend on what the user picks in the dialog.
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
        HuaweiSdkManager.getInstance().showExitDialog();
	}
	
	@Override
    public Boolean isGuest() {
		return null;
	}

    @Override
    public void bingAccount() {

    }

    @Override
    public boolean hasFastLogin() {
        return false;
    }

    @Override
    public void onGameCheckVersionBegin() {

    }

    @Override
    public void onGameCheckVersionEnd( boolean newVersion ) {

    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public void onEnterLoginViewEvent() {

    }

    @Override
    public void onOpenMainPage( UniGameData gameData ) {
        // Only stores the data. Nothing is reported until a later event or logEvent sends it.
        HuaweiSdkManager.getInstance().setGameData( gameData );
    }

    @Override
    public void onEnterGameEvent( UniGameData gameData ) {
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
    }

    @Override
    public void onCreatRoleEvent( UniGameData gameData ) {
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
    }

    @Override
    public void onLevelUpEvent( UniGameData gameData ) {
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
    }

    @Override
    public void setHeightRate(double heightRate) {

    }

    @Override
    public void showFloatBtn() {
        // Showing and hiding the float button map directly onto the manager's floating window.
        HuaweiSdkManager.getInstance().showFloatWindow();
    }

    @Override
    public void hideFloatBtn() {
        HuaweiSdkManager.getInstance().hideFloatWindow();
    }

    public void getCertificationInfo() {
        // The manager is handed to the callback so the callback can reach it. The certification
        // result comes back through HuaweiCertificationResultCallback to the listener manager and
        // is never returned from this method.
        HuaweiSdkManager manager = HuaweiSdkManager.getInstance();
        HMSAgent.a_2.a( new HuaweiCertificationResultCallback( manager ) );
    }

    @Override
    public void setMeanList(List<Integer> list) {

    }

    @Override
    public void setScreenDirction(int screenDirction) {

    }

    @Override
    public void setLoginPlatform(int loginPlatform) {

    }

    @Override
    public void setGameDataAccountId(String accountId) {

    }

    @Override
    public String getGameDataAccountId() {
        return null;
    }

    @Override
    public void setGameDataServerId(String serverId) {

    }

    @Override
    public void setGameDataServerName(String serverName) {

    }

    @Override
    public void setGameDataRoleId(String roleId) {

    }

    @Override
    public void setGameDataRoleCreateTime(String roleCreateTime) {

    }

    @Override
    public void setGameDataRoleName(String roleName) {

    }

    @Override
    public void setGameDataRoleLevel(String roleLevel) {

    }

    @Override
    public void logEvent() {
        // Reports whatever game data the manager last stored, without updating it first.
        HuaweiSdkManager.getInstance().reportPlayerInfo();
    }

    @Override
    public void onCreateGame( Activity activity ) {

    }

    @Override
    public void onPauseGame( Activity activity ) {
        // Pause and resume pass the given activity so the manager can pause or resume the floating
        // window for it.
        HuaweiSdkManager.getInstance().pauseGameFloat( activity );
    }

    @Override
    public void onResumeGame( Activity activity ) {
        HuaweiSdkManager.getInstance().resumeGameFloat( activity );
    }

    @Override
    public void onExitGame( UniGameData gameData ) {
        // Stores the final game data before reporting, like the other game-state events.
        HuaweiSdkManager.getInstance().setGameData( gameData );
        HuaweiSdkManager.getInstance().reportPlayerInfo();
    }

    @Override
    public void onStopGame( Activity activity ) {

    }

    @Override
    public void onStartGame( Activity activity ) {

    }

    @Override
    public void onRestartGame( Activity activity ) {

    }

    @Override
    public void onNewIntent( Activity activity, Intent intent ) {

    }

    @Override
    public void onActivityResult( Activity activity, int requestCode, int resultCode, Intent data, UniGameData gameData ) {

    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {

    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {

    }

    @Override
    public void onDestroy( Activity activity ) {

    }
}
