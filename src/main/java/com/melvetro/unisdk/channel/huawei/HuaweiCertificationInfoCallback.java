/*
 * Handles the PlayerCertificationInfo result for the callback made in
 * HuaweiSdkManager.checkRealName. The adult flag is read only when both the return code and the
 * status code are 0. Only a flag of -1 leads to a follow-up request, which is handed a
 * HuaweiCertificationIntentCallback. Every other outcome is just logged.
 */
package com.melvetro.unisdk.channel.huawei;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

final class HuaweiCertificationInfoCallback implements com.huawei.android.hms.agent.a.a.a_2 {

    final HuaweiSdkManager manager;

    HuaweiCertificationInfoCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int retCode, Object playerCertificationInfo ) {
        PlayerCertificationInfo info = ( PlayerCertificationInfo ) playerCertificationInfo;
        // A non-zero code or a missing info object skips every check, and only retCode is logged.
        if ( retCode == 0 && info != null ) {
            int result = info.getStatus().getStatusCode();
            if ( result == 0 ) {
                int isAdult = info.hasAdault();
                UniSdkLog.d("HuaweiSdk", "is CertificateAdult:" + isAdult);
                // Not certified yet: request the certification page
                if ( isAdult == -1 ) {
                    HuaweiCertificationIntentCallback certificationIntentCallback = new HuaweiCertificationIntentCallback( manager );
                    new com.huawei.android.hms.agent.a.d().a( certificationIntentCallback );
                }
            } else {
                UniSdkLog.d("HuaweiSdk", "getPlayerCertificationInfo result:" + result);
            }
        } else {
            UniSdkLog.d("HuaweiSdk", "getPlayerCertificationIntent resultCode:" + retCode);
        }
    }
}
