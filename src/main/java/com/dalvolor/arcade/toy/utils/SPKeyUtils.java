/*
 * Key names for values stored through SPUtil, plus a helper that scopes a key to the current user.
 */
package com.dalvolor.arcade.toy.utils;

import com.dalvolor.arcade.toy.CEApp;

public class SPKeyUtils {
    public static final String SP_EDEN_LANGUAGE = "SP_EDEN_LANGUAGE";//语言
    public static final String SP_EDEN_CURRENCY = "SP_EDEN_CURRENCY";//法币
    public static final String SP_EDEN_CURRENCY_FLAG = "SP_EDEN_CURRENCY_FLAG";
    public static final String SP_D_GET_APPS = "SP_D_GET_APPS";

    public static final String SP_LOGIN_EMAIL = "SP_LOGIN_EMAIL";
    public static final String SP_PLAY_ID = "SP_PLAY_ID";

    public static final String SP_EDEN_FCM = "SP_EDEN_FCM";

    public static final String SP_EDEN_FCM_TOKEN_LAST = "SP_EDEN_FCM_TOKEN_LAST";
    public static final String SP_EDEN_FCM_USER_ID_LAST = "SP_EDEN_FCM_USER_ID_LAST";
    public static final String SP_EDEN_EGG_AMOUNT = "SP_EDEN_EGG_AMOUNT";
    public static final String SP_IDFA = "SP_IDFA";
    public static final String SP_EDEN_USER_TOKEN = "SP_EDEN_USER_TOKEN";
    public static final String SP_EDEN_USER_ID = "SP_EDEN_USER_ID";
    public static final String SP_EDEN_NICK = "SP_EDEN_NICK";

    /**
     * Appends "@#" and the user id from PoorEggUsUtils, so SP_EDEN_NICK with user id 42 becomes
     * "SP_EDEN_NICK@#42" and each user gets a separate entry.
     */
    public static String getKeyBindUser(String base) {
        return base + "@#" + PoorEggUsUtils.getUserId(CEApp.getInstance());
    }
}
