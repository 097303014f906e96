/*
 * Turns a player certification info result into a single call on the shared listener manager. On
 * success it forwards the adult value with a success code. Any failing return code, null result or
 * non-zero status instead forwards -1 with the certification error code, so the listener hears
 * back on every path.
 */
package com.melvetro.unisdk.channel.huawei;

import com.melvetro.unisdk.platform.UniListenerManager;
import com.melvetro.unisdk.utils.UniErrCode;
import com.melvetro.unisdk.utils.UniSdkLog;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

final class HuaweiCertificationResultCallback implements com.huawei.android.hms.agent.a.a.a_2 {

    final HuaweiSdkManager manager;

    HuaweiCertificationResultCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int retCode, Object playerCertificationInfo ) {
        PlayerCertificationInfo info = ( PlayerCertificationInfo ) playerCertificationInfo;
        // A non-zero return code and a null info object both take the outer else branch.
        if ( retCode == 0 && info != null ) {
            int result = info.getStatus().getStatusCode();
            if ( result == 0 ) {
                // The int from hasAdault is logged and then passed through unchanged as the
                // listener's adult value.
                int isAdult = info.hasAdault();
                UniSdkLog.d("HuaweiSdk", "is CertificateAdult:" + isAdult);
                UniListenerManager.getInstance().CallCertificationInfoCallback( isAdult, UniErrCode.COMMON_SUCCESS );
            } else {
                UniSdkLog.d("HuaweiSdk", "getPlayerCertificationInfo result:" + result);
                // This branch and the outer else report the same -1 and error code, so the
                // listener cannot tell a bad status from a failing return code. Only the log text
                // differs.
                UniListenerManager.getInstance().CallCertificationInfoCallback( -1, UniErrCode.CERTIFICATION_INFO_ERR );
            }
        } else {
            UniSdkLog.d("HuaweiSdk", "getPlayerCertificationIntent resultCode:" + retCode);
            UniListenerManager.getInstance().CallCertificationInfoCallback( -1, UniErrCode.CERTIFICATION_INFO_ERR );
        }
    }
}
