// Part of the replacement backend (stand-in for the app's real server): a failed answer.
package com.lannevan.stubserver;

/** Answer with code != 200 and a Chinese msg (-200 unbound account, -201 not logged in, -205, -206, -301). */
public class Fail extends Exception {
    private static final long serialVersionUID = 1L;
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public Fail(String msg) {
        this(-1, msg);
    }
}
