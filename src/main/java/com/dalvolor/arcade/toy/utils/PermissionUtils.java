/*
 * checkLeakPermission returns true when the given permission is currently denied to the app and
 * false when it is granted.
 */
package com.dalvolor.arcade.toy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static boolean checkLeakPermission(Context mContext, String permission) {
        int ret = ContextCompat.checkSelfPermission(mContext, permission);
        return ret == PackageManager.PERMISSION_DENIED;
    }
}
