/*
 * Callback pair reporting a payment's outcome with its PayBean.
 */
package com.dalvolor.arcade.toy.utils;

import com.dalvolor.arcade.toy.bean.PayBean;

public interface PayListener {
    void paySuccess(PayBean payBean);

    void payFailure(PayBean payBean);
}
