// Stand-in for the HMS Agent's pay result signature check (obfuscated name c): without Huawei's keys it
// never confirms a payment.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.PayResultInfo;

public final class c {
    public static boolean a(PayResultInfo info, String publicKey) {
        return false;
    }
}
