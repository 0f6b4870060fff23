// Part of the replacement backend (stand-in for the app's real server): profiles, own courses, course creation, chapter uploads.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class TeacherApi {
    public static void register(StubServer s) {
    }
}
