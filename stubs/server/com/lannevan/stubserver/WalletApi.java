// Part of the replacement backend (stand-in for the app's real server): wallet: recharge, earnings, withdrawal, bank cards, points, ranking.
package com.lannevan.stubserver;

/** Endpoints of this area. */
public class WalletApi {
    public static void register(StubServer s) {
    }
}
