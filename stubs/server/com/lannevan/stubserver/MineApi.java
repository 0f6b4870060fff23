// Part of the replacement backend (stand-in for the app's real server): profile, identity, tool usage, messages, expert application.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class MineApi {
    public static void register(StubServer s) {
    }
}
