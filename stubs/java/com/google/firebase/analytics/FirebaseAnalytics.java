/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which no registry here serves:
 * events are only logged; the app instance id is made once and kept on the device.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;
    private final Context mContext;

    private FirebaseAnalytics(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics(context);
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(keptId(mContext, "firebase_analytics", "app_instance_id"));
    }

    /** An id made on first use and kept in the stand-in's own preferences. */
    static String keptId(Context context, String file, String key) {
        android.content.SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
