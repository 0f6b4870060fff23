// Part of the replacement backend (stand-in for the app's real server): home feed, course lists, search, course detail, comments.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class HomeApi {
    public static void register(StubServer s) {
    }
}
