// Part of the replacement backend (stand-in for the app's real server): tools tab: wealth board, family trees, pension plans, tool orders, addresses.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class ToolApi {
    public static void register(StubServer s) {
    }
}
