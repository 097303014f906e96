// Stand-in for the HMS Agent's game sign-in (obfuscated name f): answers retCode with the player that is set.
package com.huawei.android.hms.agent.a;

import com.huawei.hms.support.api.entity.game.GameUserData;

public final class f {
    public static int retCode = 0;
    public static GameUserData player = new GameUserData(1, "hw_player_1", 1, "auth_sign_1", String.valueOf(System.currentTimeMillis()));

    public void a(a.c handler) {
        handler.a(retCode, retCode == 0 ? player : null);
    }
}
