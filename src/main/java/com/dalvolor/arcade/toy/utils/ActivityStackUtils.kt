/*
 * Holds a shared list of activities that callers register and unregister, so any code can look one
 * up by its class.
 */
package com.dalvolor.arcade.toy.utils

import android.app.Activity
import java.util.Stack

object ActivityStackUtils {
    private val activityStack = Stack<Activity>()

    @JvmStatic
    fun add(activity: Activity) {
        activityStack.add(activity)
    }

    @JvmStatic
    fun remove(activity: Activity) {
        activityStack.remove(activity)
    }

    @JvmStatic
    fun getActivity(clzz: Class<*>): Activity? {
        for (activity in activityStack) {
            // Only an exact class match counts, so subclasses are skipped, and the earliest
            // registered instance is returned.
            if (activity.javaClass == clzz) {
                return activity
            }
        }
        return null
    }
}
