// Part of the replacement backend (stand-in for the app's real server): one endpoint's handler.
package com.lannevan.stubserver;

/** Answers one endpoint; the result becomes "data" (array, object, string or null); a Fail becomes code/msg. */
public interface Api {
    Object handle(Req r) throws Fail;
}
