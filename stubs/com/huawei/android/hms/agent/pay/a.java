// Stand-in for the HMS Agent's pay handler interface (obfuscated names).
package com.huawei.android.hms.agent.pay;

public final class a {
    public interface a_2 {
        void a(int retCode, Object payResultInfo);
    }
}
