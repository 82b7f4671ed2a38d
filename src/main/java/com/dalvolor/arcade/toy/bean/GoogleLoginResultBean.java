/*
 * Holds the ID token, photo URL, nickname and id returned by a Google sign-in.
 */
package com.dalvolor.arcade.toy.bean;

public class GoogleLoginResultBean {

    public String idToken;

    public String photoUrl;

    public String nickName;

    public String id;

}
