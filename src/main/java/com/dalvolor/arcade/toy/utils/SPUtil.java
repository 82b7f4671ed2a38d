/*
 * Typed get, set and remove helpers over one private SharedPreferences file named "CEMachine",
 * opened lazily and cached in a static field.
 */
package com.dalvolor.arcade.toy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    private static String SP_NAME = "CEMachine";
    /**
     * Opened with the context given to the first call of any method; later calls reuse it and
     * ignore their context argument.
     */
    private static SharedPreferences sp;

    public static void setInt(Context context, String keyString, int intValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value.
        sp.edit().putInt(keyString, intValue).apply();
    }

    public static int getInt(Context context, String keyString) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Missing keys read as 0 for ints and longs, and as the empty string from the two-argument
        // getString.
        return sp.getInt(keyString, 0);
    }

    public static long getLong(Context context, String keyString) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getLong(keyString, 0);
    }

    public static void setLong(Context context, String keyString, long longValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(keyString, longValue).apply();
    }

    public static void setString(Context context, String keyString, String stringValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(keyString, stringValue).apply();
    }

    public static String getString(Context context, String keyString) {
        return getString(context, keyString, "");
    }

    public static String getString(Context context, String keyString, String defValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(keyString, defValue);
    }

    public static void remove(Context context, String keyString) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(keyString).apply();
    }
}
