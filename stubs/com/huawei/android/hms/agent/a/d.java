// Stand-in for the HMS Agent's certification page request (obfuscated name d): answers status 0 with an intent.
package com.huawei.android.hms.agent.a;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.CertificateIntentResult;

public final class d {
    public void a(a.b handler) {
        handler.a(0, new CertificateIntentResult(new Status(0), new Intent().setPackage("com.huawei.hwid")));
    }
}
