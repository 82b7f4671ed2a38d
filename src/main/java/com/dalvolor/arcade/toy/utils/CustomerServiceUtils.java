/*
 * Offers two static entry points, initEChat and goCustomer, whose bodies are empty, so calling
 * either returns at once with no effect.
 */
package com.dalvolor.arcade.toy.utils;

import android.content.Context;

public class CustomerServiceUtils {

    public static void initEChat() {
    }

    public static void goCustomer(Context context, String userId, String userName, String currency, String game) {
    }
}
