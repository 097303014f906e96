// Stand-in for the player HMS's game sign-in answers with.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final int isAuth;
    private final String playerId;
    private final int playerLevel;
    private final String gameAuthSign;
    private final String ts;

    public GameUserData(int isAuth, String playerId, int playerLevel, String gameAuthSign, String ts) {
        this.isAuth = isAuth;
        this.playerId = playerId;
        this.playerLevel = playerLevel;
        this.gameAuthSign = gameAuthSign;
        this.ts = ts;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public String getGameAuthSign() {
        return gameAuthSign;
    }

    public String getTs() {
        return ts;
    }
}
