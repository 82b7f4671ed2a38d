/*
 * Contract between the login screen and its presenter: ILogin adds Google, Facebook and email
 * login calls to the email-code operations, and ILoginView adds success and failure callbacks to
 * the email view callbacks.
 */
package com.dalvolor.arcade.toy.module.login;

import com.dalvolor.arcade.toy.module.email.EmailContract;

public interface LoginContract {

    interface ILogin extends EmailContract.IEmail {

        void googleLogin(String authorizationId,String nickName,String avatarUrl,String accessToken,String email);
        void facebookLogin(String authorizationId,String nickName,String avatarUrl,String accessToken,String email);
        void emailLogin(String email,String password);
    }

    interface ILoginView extends EmailContract.IEmailView {
        void googleLoginSuccess(String data);
        void googleLoginFailed();

        void emailLoginSuccess(String data,String email);
        void emailLoginFailed(String email);
    }
}
