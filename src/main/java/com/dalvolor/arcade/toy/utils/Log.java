/*
 * Wraps android.util.Log so error and verbose messages are written only when Constants.DEBUG is
 * true.
 */
package com.dalvolor.arcade.toy.utils;

import com.dalvolor.arcade.toy.Constants;

public class Log {

    public static final boolean LogDebug = Constants.DEBUG;

    public static void e(String tag, String msg) {
        if (LogDebug)
            android.util.Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (LogDebug)
            android.util.Log.v(tag, msg);
    }
}
