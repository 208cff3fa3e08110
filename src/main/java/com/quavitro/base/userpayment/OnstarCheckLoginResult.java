/*
 * Holds the same ids as the auto-login result, without isNew, behind getters. There is no
 * constructor, so a value the server leaves out stays null or 0.
 */
package com.quavitro.base.userpayment;

/**
 * The server's answer to a check of the saved session token.
 */
public class OnstarCheckLoginResult {
    public String gameId;
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;

    public String onstargetGameId() {
        return gameId;
    }

    public long onstargetGameAccountId() {
        return gameAccountId;
    }

    public String onstargetSaveGameId() {
        return saveGameId;
    }

    public long onstargetSaveId() {
        return saveId;
    }

    public String onstargetLoginType() {
        return loginType;
    }
}
