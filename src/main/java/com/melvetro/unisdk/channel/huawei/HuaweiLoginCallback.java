/*
 * Handles the GameUserData result for the callback made in HuaweiSdkManager.login. An
 * authenticated user's data is copied into the manager before the real-name and server login
 * checks run. Code 7004 and unknown codes report LOGIN_FAILED, while 7012 only shows a toast.
 */
package com.melvetro.unisdk.channel.huawei;

import android.util.Log;
import android.widget.Toast;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.huawei.hms.support.api.entity.game.GameUserData;

final class HuaweiLoginCallback implements com.huawei.android.hms.agent.a.a.c {
    final HuaweiSdkManager manager;

    HuaweiLoginCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int retCode, Object extras ) {
        GameUserData gameUserData = ( GameUserData ) extras;
        if ( retCode == 0 && gameUserData != null ) {
            Log.i("HuaweiSdk", "doLogin onResult success");
            // A user whose getIsAuth() is not 1 ends here, and no login result is sent back to the
            // game.
            if ( gameUserData.getIsAuth() == 1 ) {
                manager.gameAuthSign = gameUserData.getGameAuthSign();
                manager.playerId = gameUserData.getPlayerId();
                manager.playerLevel = String.valueOf( gameUserData.getPlayerLevel() );
                manager.timestamp = gameUserData.getTs();
                // The fields must be set first because verifyLogin reads them into its request.
                // checkRealName swallows its own errors, so verifyLogin still runs.
                manager.checkRealName();
                manager.verifyLogin();
            }
        } else if ( retCode == 7004 ) {
            UniListenerManager.getInstance().CallLoginResult( "登录失败", UniErrCode.LOGIN_FAILED );
        } else if ( retCode == 7012 ) {
            Toast.makeText( manager.activity, "请勿频繁操作！(" + retCode + ")", Toast.LENGTH_SHORT ).show();
        } else {
            Log.i("HuaweiSdk", "doLogin onResult fail, retCode = " + retCode );
            UniListenerManager.getInstance().CallLoginResult( "登录失败", UniErrCode.LOGIN_FAILED );
        }
    }

    @Override
    public final void a() {
        manager.login();
    }
}
