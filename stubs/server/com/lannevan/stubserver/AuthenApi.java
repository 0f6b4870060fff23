// Part of the replacement backend (stand-in for the app's real server): certificates and exams.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class AuthenApi {
    public static void register(StubServer s) {
    }
}
