/*
 * Stand-in for the Toaster library (com.hjq.toast), which no registry here serves: shows the text
 * as a plain android.widget.Toast.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        // Before init this shows nothing, while the library throws IllegalStateException.
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
    }
}
