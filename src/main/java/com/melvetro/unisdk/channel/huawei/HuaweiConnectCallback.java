/*
 * Turns the HMS connect result for HuaweiSdkManager.connectHms into the game's init result: 0
 * starts an update check and reports success, 13 connects again, and any other code reports
 * PLATFORM_INIT_ERR with the code in the message.
 */
package com.melvetro.unisdk.channel.huawei;

import android.app.Activity;
import android.util.Log;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.huawei.android.hms.agent.HMSAgent;

final class HuaweiConnectCallback implements com.huawei.android.hms.agent.common.a.b {
    final HuaweiSdkManager manager;
    private final Activity activity;

    HuaweiConnectCallback( HuaweiSdkManager manager, Activity activity ) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void a( int rst ) {
        Log.i("HuaweiSdk", "connect onConnect, rst: " + rst );
        // Result 13 retries the connection, 0 means connected
        if ( rst == 13 ) {
            manager.connectHms( activity );
        } else if ( rst == 0 ) {
            // The update callback is built around this connect callback, not the manager, and
            // success is reported right away without waiting for the update check.
            HuaweiUpdateCallback huaweiUpdateCallback = new HuaweiUpdateCallback( this );
            HMSAgent.checkUpdate( manager.activity, huaweiUpdateCallback );
            UniListenerManager.getInstance().CallInitResult( "初始化成功", UniErrCode.COMMON_SUCCESS );
        } else {
            UniListenerManager.getInstance().CallInitResult( "初始化失败, rst: " + rst, UniErrCode.PLATFORM_INIT_ERR );
        }
    }
}
