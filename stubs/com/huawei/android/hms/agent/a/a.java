// Stand-in for the HMS Agent's game handler interfaces (obfuscated names): a_2 certification info,
// b certification page, c sign-in, d player info report.
package com.huawei.android.hms.agent.a;

public final class a {
    public interface a_2 {
        void a(int retCode, Object playerCertificationInfo);
    }

    public interface b {
        void a(int retCode, Object certificationIntent);
    }

    public interface c {
        void a(int retCode, Object gameUserData);

        void a();
    }

    public interface d {
        void a(int rst);
    }
}
