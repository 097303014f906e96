/*
 * Reports the HMS payment result for the PayReq built in HuaweiSdkManager.onWebTaskFinish. Success
 * needs a 0 code, a non-null result and a passing check against manager.payPublicKey, which
 * initSdk loaded.
 */
package com.melvetro.unisdk.channel.huawei;

import android.util.Log;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.huawei.hms.support.api.pay.PayResultInfo;

final class HuaweiPayCallback implements com.huawei.android.hms.agent.pay.a.a_2 {
    final HuaweiSdkManager manager;

    HuaweiPayCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int retCode, Object payResultInfo ) {
        PayResultInfo resultInfo = (PayResultInfo) payResultInfo;
        Log.i("HuaweiSdk", "HMSAgent.Pay, retCode: " + retCode );

        if ( retCode == 0 && resultInfo != null) {
            // Verify the pay result signature with the configured public key
            if ( com.huawei.android.hms.agent.pay.c.a(resultInfo, manager.payPublicKey) ) {
                // The log markers 111, 222 and 333 tell which branch ran: check passed, check
                // failed, or a bad code or missing result.
                Log.i("HuaweiSdk", "HMSAgent.Pay, 111" );
                UniListenerManager.getInstance().CallPayResult( "支付成功", UniErrCode.COMMON_SUCCESS );
            } else {
                Log.i("HuaweiSdk", "HMSAgent.Pay, 222" );
                UniListenerManager.getInstance().CallPayResult( "支付失败，签名失败, retCode: " + retCode, UniErrCode.PAY_FAILED );
            }
        } else {
            Log.i("HuaweiSdk", "HMSAgent.Pay, 333" );
            // The failure text carries retCode, so the cause shows up in the game's pay result.
            UniListenerManager.getInstance().CallPayResult( "支付失败, retCode: " + retCode, UniErrCode.PAY_FAILED );
        }
    }
}
