/*
 * Immutable pair of code and message; toString joins them with a space.
 */
package com.quavitro.base.userpayment;

/**
 * A failure's code and message, sent to Unity as Gson's JSON. The OnstarERROR_CODE constants are
 * shared, so onstarwithMsg returns a new state rather than changing this one.
 */
public class OnstarState {
    public final int code;
    public final String msg;

    public OnstarState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int onstargetCode() {
        return code;
    }

    public String onstargetMsg() {
        return msg;
    }

    /**
     * Same code, with the extra text appended to the message after a space.
     */
    public OnstarState onstarwithMsg(String extra) {
        // Example: code 1001 with msg "a" and extra "b" gives 1001 with "a b"; a null extra
        // appends the text null.
        return new OnstarState(code, msg + " " + extra);
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
