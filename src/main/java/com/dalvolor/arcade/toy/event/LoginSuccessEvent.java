/*
 * Carries the user payload string of a successful login to whoever receives the event.
 */
package com.dalvolor.arcade.toy.event;

public class LoginSuccessEvent {
    public String mUserBean;

    public LoginSuccessEvent(String userBean) {
        mUserBean = userBean;
    }
}
