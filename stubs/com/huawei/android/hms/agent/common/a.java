// Stand-in for the HMS Agent's common handler interfaces (obfuscated names): b answers connect, a_2 the update check.
package com.huawei.android.hms.agent.common;

public final class a {
    public interface b {
        void a(int rst);
    }

    public interface a_2 {
        void a(int rst);
    }
}
