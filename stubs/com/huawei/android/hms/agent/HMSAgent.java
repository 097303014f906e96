// Stand-in for Huawei's HMS Agent (com.huawei.android.hms.agent.HMSAgent), which cannot be had here:
// connection, update check and real-name certification info. It answers through the handler passed in;
// the public fields say what it answers and what it was given.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

public final class HMSAgent {
    public static Application application;
    // the answer of the next connect; after it, connect answers 0 (connected)
    public static int connectResult = 0;
    public static int connectCount = 0;

    public static void init(Application app) {
        application = app;
    }

    public static void connect(Activity activity, com.huawei.android.hms.agent.common.a.b handler) {
        connectCount++;
        int rst = connectResult;
        connectResult = 0;
        handler.a(rst);
    }

    public static void checkUpdate(Activity activity, com.huawei.android.hms.agent.common.a.a_2 handler) {
        handler.a(0);
    }

    // real-name certification info of the signed-in player
    public static final class a_2 {
        public static int retCode = 0;
        // -1: not certified
        public static int adultState = -1;

        public static void a(com.huawei.android.hms.agent.a.a.a_2 handler) {
            handler.a(retCode, retCode == 0 ? new PlayerCertificationInfo(new Status(0), adultState) : null);
        }
    }
}
