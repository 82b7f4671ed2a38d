/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer), which no registry here serves: events are only
 * logged; the AppsFlyer id is made once and kept on the device.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String id = sp.getString("uid", null);
        if (id == null) {
            id = System.currentTimeMillis() + "-" + UUID.randomUUID().getLeastSignificantBits();
            sp.edit().putString("uid", id).apply();
        }
        return id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only logs here; the AppsFlyer SDK sends the event to its servers.
        Log.i("AppsFlyerLib", eventName + " " + eventValues);
    }
}
