// Stand-in for the HMS Agent's player info report (obfuscated name j): keeps the info, answers 0.
package com.huawei.android.hms.agent.a;

import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

public final class j {
    public static GamePlayerInfo reported;

    public void a(GamePlayerInfo info, a.d handler) {
        reported = info;
        handler.a(0);
    }
}
