package com.dalvolor.arcade.toy.utils;

import android.content.Context;

/**
 * The signed-in user, as MainActivity keeps it after a sign-in.
 */
public class PoorEggUsUtils {

    public static String poorEggUsId(Context context) {
        return SPUtil.getString(context, SPKeyUtils.SP_EDEN_USER_ID);
    }

    public static String poorEggToken(Context context) {
        return SPUtil.getString(context, SPKeyUtils.SP_EDEN_USER_TOKEN);
    }
}
