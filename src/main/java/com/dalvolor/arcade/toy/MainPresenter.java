/*
 * Main-screen presenter that holds one login presenter and one update presenter and forwards each
 * contract method to one of them. The constructor passes both to addPresenter in BasePresenter.
 */
package com.dalvolor.arcade.toy;

import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.module.login.LoginPresenter;
import com.dalvolor.arcade.toy.update.UpdatePresenter;

public class MainPresenter extends BasePresenter<MainContract.IMainView> implements MainContract.IMain {

    /**
     * Created at field initialisation, so both exist before the constructor hands them to
     * addPresenter.
     */
    private LoginPresenter mLoginPresenter = new LoginPresenter();
    private UpdatePresenter mUpdatePresenter = new UpdatePresenter();

    public MainPresenter() {
        addPresenter(mLoginPresenter, mUpdatePresenter);
    }

    /**
     * The email, Google, Facebook and code methods below only forward their arguments to the login
     * presenter and add no logic here.
     */
    @Override
    public void getEmailCode(String email, int type) {
        mLoginPresenter.getEmailCode(email, type);
    }

    @Override
    public void mailVerifyCode(String email, int type, String verifyCode) {
        mLoginPresenter.mailVerifyCode(email, type, verifyCode);
    }

    @Override
    public void mailCodeUpsert(String email, int type, String verifyCode, String newPwd) {
        mLoginPresenter.mailCodeUpsert(email, type, verifyCode, newPwd);
    }

    @Override
    public void googleLogin(String serverAuthCode, String idToken, String userName, String photoUrl, String email) {
        mLoginPresenter.googleLogin(serverAuthCode, idToken, userName, photoUrl, email);
    }

    @Override
    public void facebookLogin(String userName, String photoUrl, String id, String token, String refreshToken) {
        mLoginPresenter.facebookLogin(userName, photoUrl, id, token, refreshToken);
    }

    @Override
    public void emailLogin(String email, String password) {
        mLoginPresenter.emailLogin(email, password);
    }

    @Override
    public void update() {
        mUpdatePresenter.update();
    }
}
