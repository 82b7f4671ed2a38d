/*
 * Application subclass that sets up process-wide state before any activity runs. It keeps a static
 * reference to itself and one shared Gson. It sets up toasts and records every activity in
 * ActivityStackUtils from creation until destruction. It then starts FirebaseLog and the IDFA
 * check.
 */
package com.dalvolor.arcade.toy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalvolor.arcade.toy.utils.ActivityStackUtils;
import com.dalvolor.arcade.toy.utils.FirebaseLog;
import com.dalvolor.arcade.toy.utils.GoogleUtils;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

public class CEApp extends Application {

    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static CEApp sInstance;
    /**
     * One Gson shared through getGson; MainActivity uses it for all bridge JSON.
     */
    private static final Gson sGson = new Gson();

    public static CEApp getInstance() {
        return sInstance;
    }

    public static Gson getGson() {
        return sGson;
    }

    public static GoogleUtils getGoogleUtils() {
        return GoogleUtils.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initializers below, so any of them that calls getInstance already gets
        // this instance.
        sInstance = this;
        ToastUtils.init(this);
        // GoogleUtils finds MainActivity and PayActivity in this stack.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity is added when it is created and removed when it is destroyed, so
                // the stack holds exactly the live activities; the other lifecycle callbacks do
                // nothing.
                ActivityStackUtils.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtils.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Runs after the lifecycle callbacks are registered, as the last steps of startup.
        FirebaseLog.init();
        HttpParamUtils.checkSetIdfa(this);
    }
}
