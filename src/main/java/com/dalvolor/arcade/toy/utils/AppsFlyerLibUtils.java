/*
 * Logs named events to AppsFlyer, adding the user ID from the static appsFlayerUserId field when
 * it is set. One static map is cleared and refilled on each call, so no values from the previous
 * event carry over.
 */
package com.dalvolor.arcade.toy.utils;

import com.appsflyer.AppsFlyerLib;
import com.dalvolor.arcade.toy.CEApp;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLibUtils {

    private static final Map<String, Object> appsFlayerMap = new HashMap<>();
    public static String appsFlayerUserId;

    public static void trackEvent(String eventName) {
        appsFlayerMap.clear();
        if (appsFlayerUserId != null) {
            appsFlayerMap.put("AFKey_Value_UserUID", appsFlayerUserId);
        }
        AppsFlyerLib.getInstance().logEvent(CEApp.getInstance(), eventName, appsFlayerMap);
    }

    public static void trackEvent(String eventName, String[] keyValues) {
        appsFlayerMap.clear();
        if (appsFlayerUserId != null) {
            appsFlayerMap.put("AFKey_Value_UserUID", appsFlayerUserId);
        }
        // Entries are read as key then value, and an odd-length array is ignored whole, so at most
        // the user ID is sent. For {"level","3","coin","50"}, i=0 puts level=3 and i=1 puts
        // coin=50; a repeated key keeps its last value.
        if (keyValues != null && keyValues.length > 0 && keyValues.length % 2 == 0) {
            for (int i = 0; i < keyValues.length / 2; i++) {
                appsFlayerMap.put(keyValues[i * 2], keyValues[i * 2 + 1]);
            }
        }
        AppsFlyerLib.getInstance().logEvent(CEApp.getInstance(), eventName, appsFlayerMap);
    }
}
