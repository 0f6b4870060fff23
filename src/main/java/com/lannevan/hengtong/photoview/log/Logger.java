/*
 * Logging contract with verbose, debug, info, warning and error levels; each takes a tag and a
 * message, optionally a throwable, and returns an int.
 */
package com.lannevan.hengtong.photoview.log;

public interface Logger {
    int v(String KEY, String msg);

    int v(String KEY, String msg, Throwable tr);

    int d(String KEY, String msg);

    int d(String KEY, String msg, Throwable tr);

    int i(String KEY, String msg);

    int i(String KEY, String msg, Throwable tr);

    int w(String KEY, String msg);

    int w(String KEY, String msg, Throwable tr);

    int e(String KEY, String msg);

    int e(String KEY, String msg, Throwable tr);

}
