// Part of the replacement backend (stand-in for the app's real server): buying, gifting, mall, invitations, sign-in, info pages.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class ShopApi {
    public static void register(StubServer s) {
    }
}
