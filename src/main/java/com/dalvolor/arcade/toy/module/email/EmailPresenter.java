/*
 * Sends the three email code requests through the shared API from BasePresenter and routes each
 * outcome to the matching IEmailView callback. Each method builds a form map, applies the base
 * class's process transformer, and subscribes with a BaseConsumer. Its onSuccess or onFailed hands
 * the result to the view through checkView. Callbacks capture the method arguments, so the view
 * receives the same email and codeType it asked with.
 */
package com.dalvolor.arcade.toy.module.email;

import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.game.multigame.http.MD5Utils;

public class EmailPresenter extends BasePresenter<EmailContract.IEmailView> implements EmailContract.IEmail {
    @Override
    public void getEmailCode(String email, int codeType) {
        // codeType is sent as its decimal text, e.g. 2 becomes "2"; keys and values alternate in
        // the argument list.
        mCEApi.getEmailCode(HttpParamUtils.getCommParamMap("mail", email, "codeType", String.valueOf(codeType)))
                .compose(process()).subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        checkView(view -> view.getEmailCodeSuccess(email, codeType));
                    }

                    @Override
                    public void onFailed() {
                        checkView(view -> view.getEmailCodeFailed(email, codeType));
                    }
                });
    }

    @Override
    public void mailVerifyCode(String email, int codeType, String code) {
        // String.valueOf on a String code returns it unchanged, and a null code becomes the text
        // "null".
        mCEApi.mailVerifyCode(HttpParamUtils.getCommParamMap("mail", email, "codeType", String.valueOf(codeType), "code", String.valueOf(code)))
                .compose(process()).subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        checkView(view -> view.mailVerifyCodeSuccess(email, codeType, code));
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    @Override
    public void mailCodeUpsert(String email, int codeType, String code, String passWord) {
        // The password field carries MD5Utils.md5 of passWord rather than passWord itself.
        mCEApi.mailCodeUpsert(HttpParamUtils.getCommParamMap("mail", email, "codeType", String.valueOf(codeType), "code",
                        String.valueOf(code), "password", MD5Utils.md5(passWord)))
                .compose(process()).subscribe(new BaseConsumer<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // result is the String payload of the reply, handed to the view unchanged.
                        checkView(view -> view.mailCodeUpsertSuccess(email, codeType, result));
                    }

                    @Override
                    public void onFailed() {
                        checkView(view -> view.mailCodeUpsertFailed(email));
                    }
                });
    }
}
