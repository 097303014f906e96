/*
 * Receives the result of a request for a player certification intent and, when it succeeds,
 * launches that intent from the manager's activity. Every failure is only logged, and no listener
 * is told.
 */
package com.melvetro.unisdk.channel.huawei;

import android.content.Intent;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.huawei.hms.support.api.game.CertificateIntentResult;

final class HuaweiCertificationIntentCallback implements com.huawei.android.hms.agent.a.a.b {
    final HuaweiSdkManager manager;

    HuaweiCertificationIntentCallback( HuaweiSdkManager manager ) {
        this.manager = manager;
    }

    @Override
    public final void a( int retCode, Object certificationIntent ) {
        CertificateIntentResult result = ( CertificateIntentResult ) certificationIntent;
        // Two checks must both pass: the return code must be zero and the result must be non-null.
        // After that, the status code inside the result must also be zero.
        if ( retCode == 0 && result != null ) {
            int status = result.getStatus().getStatusCode();
            if ( status == 0 ) {
                UniSdkLog.d("HuaweiSdk", "GetCtfIntent success, Start intent");
                Intent intent = result.getCertificationIntent();
                // Runs on the activity stored in the manager, so that field must be set before
                // this callback fires. The launch uses request code 1000.
                manager.activity.startActivityForResult( intent, 1000 );
            } else {
                UniSdkLog.d("HuaweiSdk", "getPlayerCertificationIntent onResult:" + status);
            }
        } else {
            UniSdkLog.d("HuaweiSdk", "getPlayerCertificationIntent resultCode:" + retCode);
        }
    }
}
