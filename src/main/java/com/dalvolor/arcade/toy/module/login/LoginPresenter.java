/*
 * Builds login requests from the caller's credentials and reports the outcome to the attached
 * view. Each login method fills a string map with the required fields, only the non-empty optional
 * ones, and a fixed authSource value. It passes the map through HttpParamUtils.getParamMap and the
 * shared process() transformer. It then maps BaseConsumer's onSuccess and onFailed to view
 * callbacks through checkView. Email-code operations go to a child EmailPresenter that is created
 * and registered in the constructor.
 */
package com.dalvolor.arcade.toy.module.login;

import android.text.TextUtils;

import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.module.email.EmailPresenter;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.game.multigame.http.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILogin {



    private EmailPresenter mEmailPresenter;


    /**
     * The EmailPresenter is created and handed to addPresenter here, so the getEmailCode,
     * mailVerifyCode and mailCodeUpsert delegates below always have a target.
     */
    public LoginPresenter() {
        mEmailPresenter = new EmailPresenter();
        addPresenter(mEmailPresenter);
    }


    @Override
    public void googleLogin(String authorizationId, String nickName, String avatarUrl, String accessToken, String email) {
        // authorizationId is put even when null or empty, while nickName, avatarUrl and
        // accessToken are added only when TextUtils.isEmpty is false, so blank values leave their
        // keys out instead of sending empty strings.
        Map<String,String> params = new HashMap<>();
        params.put("authorizationId",authorizationId);
        if (!TextUtils.isEmpty(nickName)){
            params.put("nickName",nickName);
        }
        if (!TextUtils.isEmpty(avatarUrl)){
            params.put("avatarUrl",avatarUrl);
        }
        params.put("authSource","5");
        if (!TextUtils.isEmpty(accessToken)){
            params.put("accessToken",accessToken);
        }
        // getParamMap combines the app context with these fields into the final request map; both
        // outcomes reach the view only through checkView, which is given a lambda to run against
        // it.
        mCEApi.googleLogin(HttpParamUtils.getParamMap(mCEApp, params))
                .compose(process())
                .subscribe(new BaseConsumer<String>() {
                    @Override
                    public void onSuccess(String data) {
                        checkView(view -> view.googleLoginSuccess(data));
                    }

                    @Override
                    public void onFailed() {
                        checkView(view -> view.googleLoginFailed());
                    }
                });
    }

    @Override
    public void facebookLogin(String authorizationId, String nickName, String avatarUrl, String accessToken, String email) {
        Map<String,String> params = new HashMap<>();
        params.put("authorizationId",authorizationId);
        if (!TextUtils.isEmpty(nickName)){
            params.put("nickName",nickName);
        }
        if (!TextUtils.isEmpty(avatarUrl)){
            params.put("avatarUrl",avatarUrl);
        }
        params.put("authSource", "4");
        if (!TextUtils.isEmpty(accessToken)){
            params.put("accessToken",accessToken);
        }
        // This path also forwards the email, again only when it is non-empty.
        if(!TextUtils.isEmpty(email)){
            params.put("email",email);
        }
        mCEApi.googleLogin(HttpParamUtils.getParamMap(mCEApp, params))
                .compose(process())
                .subscribe(new BaseConsumer<String>() {
                    @Override
                    public void onSuccess(String data) {
                        checkView(view -> view.googleLoginSuccess(data));
                    }

                    @Override
                    public void onFailed() {
                        checkView(view -> view.googleLoginFailed());
                    }
                });
    }

    @Override
    public void emailLogin(String email, String password) {
        Map<String,String> params = new HashMap<>();
        // The email address itself is sent as authorizationId; no nickName, avatar or token is
        // added.
        params.put("authorizationId",email);
        params.put("authSource", "7");
        if(!TextUtils.isEmpty(password)){
            // Only the MD5Utils.md5 result of the password is sent; a null or empty password
            // leaves the password key out entirely.
            params.put("password", MD5Utils.md5(password));
        }
        mCEApi.googleLogin(HttpParamUtils.getParamMap(mCEApp, params))
                .compose(process())
                .subscribe(new BaseConsumer<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Both outcomes pass back the email captured from the call, with the
                        // response data added on success.
                        checkView(view -> view.emailLoginSuccess(data,email));
                    }

                    @Override
                    public void onFailed() {
                        checkView(view -> view.emailLoginFailed(email));
                    }
                });
    }

    /**
     * These three methods only delegate to mEmailPresenter with their arguments unchanged.
     */
    @Override
    public void getEmailCode(String email, int type) {
        mEmailPresenter.getEmailCode(email, type);
    }

    @Override
    public void mailVerifyCode(String email, int type, String code) {
        mEmailPresenter.mailVerifyCode(email, type, code);
    }

    @Override
    public void mailCodeUpsert(String email, int type, String code, String pwd) {
        mEmailPresenter.mailCodeUpsert(email, type, code, pwd);
    }
}
