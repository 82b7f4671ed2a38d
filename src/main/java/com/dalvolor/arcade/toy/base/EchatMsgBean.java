/*
 * Holds the text of one message, set through the constructor.
 */
package com.dalvolor.arcade.toy.base;

public class EchatMsgBean {
    public EchatMsgBean(String message) {
        this.message = message;
    }

    // Real msg
    public String message;
}
