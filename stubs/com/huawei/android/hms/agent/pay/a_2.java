// Stand-in for Huawei billing through the HMS Agent (obfuscated name a_2): keeps the request and answers
// unpaid (30000, no result). Only a test's own call may set another answer.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class a_2 {
    public static final a_2 a = new a_2();
    public PayReq request;
    public int retCode = 30000;
    public PayResultInfo result;

    public void a(PayReq payReq, com.huawei.android.hms.agent.pay.a.a_2 handler) {
        request = payReq;
        handler.a(retCode, result);
    }
}
