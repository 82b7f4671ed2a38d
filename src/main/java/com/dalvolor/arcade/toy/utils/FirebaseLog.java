/*
 * Sends events to Firebase Analytics, adding the static loginUserId as the UID parameter when it
 * is set. Events are dropped while the application instance is unavailable. init caches this app
 * instance's Firebase ID once its asynchronous request completes.
 */
package com.dalvolor.arcade.toy.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvolor.arcade.toy.CEApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLog {

    public static final String EVENT_ACT = "activation_";
    public static final String EVENT_LOGIN = "login_";
    public static final String EVENT_CART = "add_to_cart_";
    public static final String EVENT_REG = "register_";

    /**
     * Null until the task started by init completes, and stays null if init is never called.
     */
    public static String firebaseInstanceId;
    public static String loginUserId;

    public static void onFirebaseLog(String event) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(loginUserId)) {
            bundle.putString("UID", loginUserId);
        }
        if(CEApp.getInstance() != null) {
            FirebaseAnalytics.getInstance(CEApp.getInstance()).logEvent(event, bundle);
        }
    }

    public static void onFirebaseLog(String event, String[] keyValues) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(loginUserId)) {
            bundle.putString("UID", loginUserId);
        }
        // Same pairing rule as AppsFlyerLibUtils: even-length arrays only, key then value, with
        // later duplicates overwriting earlier ones.
        if (keyValues != null && keyValues.length > 0 && keyValues.length % 2 == 0) {
            for (int i = 0; i < keyValues.length / 2; i++) {
                bundle.putString(keyValues[i * 2], keyValues[i * 2 + 1]);
            }
        }
        if(CEApp.getInstance() != null) {
            FirebaseAnalytics.getInstance(CEApp.getInstance()).logEvent(event, bundle);
        }
    }

    public static void init() {

        if(CEApp.getInstance() != null) {
            final Task<String> stringTask = FirebaseAnalytics.getInstance(CEApp.getInstance()).getAppInstanceId();
            stringTask.addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // Runs only on completion, so code reading firebaseInstanceId right after init
                    // still sees the old value.
                    firebaseInstanceId = stringTask.getResult();
                }
            });
        }
    }

}
