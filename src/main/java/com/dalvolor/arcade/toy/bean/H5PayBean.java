/*
 * Carries a product id, a recharge number and an integer result.
 */
package com.dalvolor.arcade.toy.bean;

public class H5PayBean {

    public String googleProductId;
    public String rechargeNumber;
    public int result;

}
