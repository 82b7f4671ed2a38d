/*
 * Pairs the email presenter operations with the view callbacks that report their results. The
 * callbacks echo back the email and codeType passed in, so the view can tell which request
 * finished.
 */
package com.dalvolor.arcade.toy.module.email;

import com.dalvolor.arcade.toy.base.IBaseView;

public interface EmailContract {
    interface IEmail {
        // 获取邮箱验证码
        void getEmailCode(String email, int codeType);

        // 验证邮箱验证码
        void mailVerifyCode(String email, int codeType, String code);

        // 邮箱验证码登录/注册
        void mailCodeUpsert(String email, int codeType, String code, String passWord);
    }

    interface IEmailView extends IBaseView {
        void getEmailCodeSuccess(String email, int codeType);

        void getEmailCodeFailed(String email, int codeType);

        void mailVerifyCodeSuccess(String email, int codeType, String code);

        void mailCodeUpsertSuccess(String email, int codeType, String response);

        void mailCodeUpsertFailed(String email);
    }
}
