/*
 * Logs the outcome code for the callback made in HuaweiSdkManager.reportPlayerInfo, with 0 as
 * success. Nothing is passed back to the game.
 */
package com.melvetro.unisdk.channel.huawei;

import android.util.Log;

final class HuaweiReportCallback implements com.huawei.android.hms.agent.a.a.d {
    final HuaweiSdkManager manager;

    HuaweiReportCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int rst ) {
        if ( rst == 0 ) {
            Log.i("HuaweiSdk", "数据上报成功");
        } else {
            Log.i("HuaweiSdk", "数据上报失败");
        }
    }
}
