package com.dalvolor.arcade.toy.utils;

import android.content.Context;

/**
 * The signed-in user, as MainActivity keeps it after a sign-in.
 */
public class PoorEggUsUtils {

    /**
     * The id is kept as a string; SignInTest expects String.valueOf of the user's numeric id.
     */
    public static String getUserId(Context context) {
        return SPUtil.getString(context, SPKeyUtils.SP_EDEN_USER_ID);
    }

    public static String getToken(Context context) {
        return SPUtil.getString(context, SPKeyUtils.SP_EDEN_USER_TOKEN);
    }
}
