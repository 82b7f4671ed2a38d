/*
 * Wraps constructors and fields that exist only from a given Android version. Each is marked with
 * RequiresApi, so callers must check Build.VERSION.SDK_INT first, as DialogUtils does for the
 * cutout mode on Android 9. The class holds no state, and noOp does nothing.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.NotificationChannel;
import android.os.Build;
import android.os.LocaleList;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Locale;

/**
 * 描述：处理兼容问题
 */
public final class ApiCompatHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private ApiCompatHelper() { }

    public static void noOp() {
        // no operation
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(@NonNull String id,
                                                                @NonNull CharSequence name,
                                                                int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public static LocaleList createLocaleList(final Locale[] locales) {
        return new LocaleList(locales);
    }


    /**
     * 设置 WindowManager.LayoutParams 的 layoutInDisplayCutoutMode 属性（Android 9.0 起提供）
     *
     * @param layoutParams 窗口属性
     * @param mode         刘海屏模式
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
