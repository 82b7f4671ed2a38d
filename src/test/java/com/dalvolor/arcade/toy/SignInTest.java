/*
 * Drives sign-in flows through LoginActivity against the test server. Each test starts
 * MainActivity, sends CE_Login with no data to open the login screen, then clicks the contract row
 * and the email option. Helpers type into fields, click through Page, read verification codes from
 * the server's inbox, and read the user the app hands to the page's APP_login_callback, checking
 * it matches the stored id and token. Tests cover sign-up, log-in, password reset, the login
 * limit, wrong codes, malformed emails and FCM bind retries.
 */
package com.dalvolor.arcade.toy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvolor.arcade.toy.bean.UserBean;
import com.dalvolor.arcade.toy.utils.FCMUtils;
import com.dalvolor.arcade.toy.utils.PoorEggUsUtils;
import com.dalvolor.arcade.toy.utils.RouterWebView;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private MainActivity mMain;
    private RouterWebView mWeb;
    private LoginActivity mLogin;

    /**
     * Each call builds a fresh MainActivity and login screen; tests call it again mid-test, and
     * the server keeps accounts made earlier in the same test.
     */
    @Before
    public void openLogin() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        mWeb = mMain.findViewById(R.id.web);
        // An empty CE_Login payload starts LoginActivity; a payload with id and idToken signs in
        // without it, as googleResultFromThePageSignsIn shows.
        Page.send(mWeb, "CE_Login", "");
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        mLogin = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The contract row is clicked before the email option, each through Page.click so the
        // repeat-click window is cleared.
        Page.click(mLogin.findViewById(R.id.lyt_contract));
        Page.click(mLogin.findViewById(R.id.lyt_email));
    }

    private void type(int id, String text) {
        ((EditText) mLogin.findViewById(id)).setText(text);
    }

    private void logIn(String email, String password) {
        type(R.id.mEdtEmail, email);
        type(R.id.mEdtPwd, password);
        Page.click(mLogin.findViewById(R.id.mViewLogin));
    }

    /** Asks for a code, reads it from the stand-in's inbox and types it. */
    private void verifyEmail(int emailId, int sendId, int codeId, int nextId, String email, int codeType) {
        // codeType keeps sign-up and reset codes apart, so the inbox lookup waits for the right
        // one.
        type(emailId, email);
        Page.click(mLogin.findViewById(sendId));
        Page.await(() -> mServer.inbox(email, codeType) != null);
        type(codeId, mServer.inbox(email, codeType));
        Page.click(mLogin.findViewById(nextId));
    }

    private void signUp(String email, String password) {
        // Tab index 1 is the sign-up tab.
        mLogin.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        verifyEmail(R.id.mEdtEmailSignUp, R.id.mTxtClickSendCodeSignUp, R.id.mEdtCodeSignUp, R.id.mViewNextSignUP,
                email, LoginActivity.CODE_TYPE_SIGN_UP);
        // The set-password panel shows only after the code is accepted, so the test waits for it
        // before typing.
        Page.await(() -> mLogin.findViewById(R.id.mViewEmailSignUpSetPwd).getVisibility() == View.VISIBLE);
        type(R.id.mEdtSignUpSetPwd, password);
        Page.click(mLogin.findViewById(R.id.mViewEmailSignUpSetPwdNext));
    }

    private UserBean signedInUser() {
        // The user sent to the page must match what the app stored: userId in its string form and
        // the token.
        String user = Page.awaitCall(mWeb, "APP_login_callback");
        UserBean bean = CEApp.getGson().fromJson(user, UserBean.class);
        assertEquals(String.valueOf(bean.userId), PoorEggUsUtils.getUserId(mMain));
        assertEquals(bean.token, PoorEggUsUtils.getToken(mMain));
        return bean;
    }

    @Test
    public void googleResultFromThePageSignsIn() {
        // The page's sign-in result goes to the server's login path, whose first request must
        // carry authSource 5.
        Page.send(mWeb, "CE_Login", "{\"id\":\"g-7\",\"idToken\":\"id-token\",\"nickName\":\"Bo\"}");
        assertEquals("Bo", signedInUser().nickname);
        assertEquals("5", mServer.received("api/user/login/str/jsonp").get(0).get("authSource"));
    }

    @Test
    public void fcmTokenIsSentAgainAfterARefusedBind() {
        // A user the server no longer knows: the bind is refused, so the next call sends it again.
        SPUtil.setString(mMain, SPKeyUtils.SP_EDEN_USER_ID, "1");
        SPUtil.setString(mMain, SPKeyUtils.SP_EDEN_USER_TOKEN, "old");
        SPUtil.setString(mMain, "SP_EDEN_FCM", "fcm-token");
        String path = "app/getui/user/version/information";
        FCMUtils.bindFCM();
        Page.await(() -> mServer.received(path).size() == 1);
        // settle lets the refused answer be handled before the second bind, which must reach the
        // server again, giving two requests.
        Page.settle();
        FCMUtils.bindFCM();
        Page.await(() -> mServer.received(path).size() == 2);
    }

    @Test
    public void signUpThenLogIn() {
        signUp("ann@example.org", "secret1");
        // Sign-up ends signed in and closes the login screen; logging in later with the same
        // credentials must give the same userId.
        long userId = signedInUser().userId;
        assertTrue(mLogin.isFinishing());

        openLogin();
        logIn("ann@example.org", "secret1");
        Page.await(mLogin::isFinishing);
        assertEquals(userId, signedInUser().userId);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        signUp("cy@example.org", "secret1");
        signedInUser();
        openLogin();
        // Reset path: send a code, verify it, set secret2, then expect the success toast and the
        // email login panel.
        Page.click(mLogin.findViewById(R.id.mTxtForgetPwd));
        verifyEmail(R.id.mEdtForgePwdEmail, R.id.mTxtSendCodeForgetPwd, R.id.mEdtForgePwdCode, R.id.mViewNextForgetPwd,
                "cy@example.org", LoginActivity.CODE_TYPE_RESET_PASSWORD);
        Page.await(() -> mLogin.findViewById(R.id.mViewForgetPwdSetPwd).getVisibility() == View.VISIBLE);
        type(R.id.mEdtForgetPwdSetPwd, "secret2");
        Page.click(mLogin.findViewById(R.id.mViewForgePwdSetPwdConfirm));
        Page.await(() -> mLogin.getString(R.string.login_reset_password_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, mLogin.findViewById(R.id.mViewEmailLogin).getVisibility());

        // The old password now gets the failed-login toast, and only the new one closes the
        // screen.
        logIn("cy@example.org", "secret1");
        Page.await(() -> mLogin.getString(R.string.login_failed_tip).equals(ShadowToast.getTextOfLatestToast()));
        logIn("cy@example.org", "secret2");
        Page.await(mLogin::isFinishing);
    }

    @Test
    public void sixthLogInWithinAnHourIsRefused() {
        // Five wrong attempts each reach the server; the loop waits for count i+1 so attempts
        // don't overlap, and on timeout the message gives expected count, actual count and latest
        // toast.
        for (int i = 0; i < 5; i++) {
            logIn("dee@example.org", "wrong");
            int sent = i + 1;
            Page.await(() -> mServer.received("api/user/login/str/jsonp").size() == sent, () -> sent + " " + mServer.received("api/user/login/str/jsonp").size() + " " + ShadowToast.getTextOfLatestToast());
        }
        // The sixth attempt is stopped in the app with the over-max toast, and the server still
        // has five requests.
        logIn("dee@example.org", "wrong");
        Page.settle();
        assertEquals(mLogin.getString(R.string.login_over_max_count), ShadowToast.getTextOfLatestToast());
        assertEquals(5, mServer.received("api/user/login/str/jsonp").size());
    }

    @Test
    public void wrongCodeIsRefused() {
        mLogin.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        type(R.id.mEdtEmailSignUp, "eve@example.org");
        Page.click(mLogin.findViewById(R.id.mTxtClickSendCodeSignUp));
        Page.await(() -> mServer.inbox("eve@example.org", LoginActivity.CODE_TYPE_SIGN_UP) != null);
        type(R.id.mEdtCodeSignUp, "not-the-code");
        Page.click(mLogin.findViewById(R.id.mViewNextSignUP));
        // Waits for the verify request to reach the server, then settles so its answer and toast
        // are shown.
        Page.await(() -> mServer.received("api/mail/verity/code/jsonp").size() == 1);
        Page.settle();
        assertEquals(View.GONE, mLogin.findViewById(R.id.mViewEmailSignUpSetPwd).getVisibility());
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedEmailIsRefusedBeforeAnyRequest() {
        // A string with no email form gets the error toast; no login request is sent and the
        // screen stays open.
        logIn("not-an-email", "secret1");
        Page.settle();
        assertEquals(mLogin.getString(R.string.log_in_email_error), ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.received("api/user/login/str/jsonp").isEmpty());
        assertFalse(mLogin.isFinishing());
    }
}
