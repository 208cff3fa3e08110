/*
 * Plain holder whose public fields are read through onstar-prefixed getters; no method changes
 * them. Gson matches JSON keys to field names, so renaming a field silently stops it from being
 * filled.
 */
package com.quavitro.base.userpayment;

/**
 * The server's login answer; Gson fills it from the response data.
 */
public class OnstarLoginResult {
    public long gameAccountId;
    public String saveGameId;
    public long saveId;
    public String loginType;
    public String sessionToken;
    public boolean isNew;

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

    public String onstargetSessionToken() {
        return sessionToken;
    }

    public boolean onstarisNew() {
        return isNew;
    }
}
