/*
 * Carries one purchase request: the product id, the recharge number and the listener to notify.
 * The constructor sets these three, while errorCode stays null until set elsewhere.
 */
package com.dalvolor.arcade.toy.bean;

import com.dalvolor.arcade.toy.utils.PayListener;

/**
 * 支付基础类
 */
public class PayBean {

    //CoinName
    public String googleProductId;
    //CoinQuantity
    public String rechargeNumber;

    public PayListener payListener;

    /**
     * Boxed Integer, so null means no result code has been set.
     */
    public Integer errorCode;  // 结果码

    public PayBean(String googleProductId, String rechargeNumber, PayListener payListener) {
        this.googleProductId = googleProductId;
        this.rechargeNumber = rechargeNumber;
        this.payListener = payListener;
    }

}
