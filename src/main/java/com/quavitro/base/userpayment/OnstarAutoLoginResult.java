/*
 * Result of an automatic login: the game and save ids, the login type used, and whether the
 * account is new, all set by the one constructor.
 */
package com.quavitro.base.userpayment;

public class OnstarAutoLoginResult {
    public String gameId;
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;
    public boolean isNew;

    public OnstarAutoLoginResult(String gameId, long gameAccountId, String saveGameId, long saveId, String loginType, boolean isNew) {
        this.gameId = gameId;
        this.gameAccountId = gameAccountId;
        this.saveGameId = saveGameId;
        this.saveId = saveId;
        this.loginType = loginType;
        this.isNew = isNew;
    }
}
