/*
 * Email sign-in screen driven by a LoginPresenter. Each click handler checks its input, then calls
 * the presenter, and the presenter answers through the ILoginView callbacks. Sign-up and password
 * reset share one three-step flow (send code, verify code, set password) and are told apart by
 * codeType. The code accepted in step two is kept in mVerifiedCode for step three. Login and
 * sign-up end by posting the user and finishing, while a reset returns to the login tab with the
 * email filled in.
 */
package com.dalvolor.arcade.toy;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.databinding.ActivityLoginBinding;
import com.dalvolor.arcade.toy.event.LoginSuccessEvent;
import com.dalvolor.arcade.toy.module.login.LoginContract;
import com.dalvolor.arcade.toy.module.login.LoginPresenter;
import com.dalvolor.arcade.toy.utils.LoginUtils;
import com.dalvolor.arcade.toy.utils.OnSingleClickListener;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Email sign-in: log in, sign up with an emailed code, reset the password. A sign-in posts
 * LoginSuccessEvent with the user JSON and closes the screen.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginContract.ILoginView, LoginPresenter>
        implements LoginContract.ILoginView {

    /**
     * Sent with each code request and echoed back in the callbacks; any value other than
     * CODE_TYPE_SIGN_UP is handled as a reset.
     */
    public static final int CODE_TYPE_SIGN_UP = 1;
    public static final int CODE_TYPE_RESET_PASSWORD = 2;
    private static final int PASSWORD_MIN_LENGTH = 6;
    /**
     * The send-code button stays disabled for this long after a successful send.
     */
    private static final long CODE_RESEND_MILLIS = 60_000;

    /**
     * One timer serves both send buttons; a new successful send cancels the running one first.
     */
    private CountDownTimer mCodeTimer;
    /**
     * Set in mailVerifyCodeSuccess and sent with mailCodeUpsert; null until a code has been
     * verified.
     */
    private String mVerifiedCode;

    @Override
    public ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        // Tab position 0 is login and 1 is sign-up; onTabSelected relies on this order.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.log_in));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.sign_up));
        mBinding.lytFacebook.setVisibility(View.GONE);
        // Prefilled with the email saved on the last successful login or sign-up.
        mBinding.mEdtEmail.setText(SPUtil.getString(this, SPKeyUtils.SP_LOGIN_EMAIL));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The agreement checkbox is simply the view's selected state, flipped on each click and
        // read by checkContract.
        onClick(mBinding.lytContract, v -> v.setSelected(!v.isSelected()));
        onClick(mBinding.lytEmail, v -> {
            mBinding.cytLoginType.setVisibility(View.GONE);
            mBinding.mViewEmail.setVisibility(View.VISIBLE);
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.mViewEmailLogin.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                mBinding.mViewEmailSignUp.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                // Switching tabs always hides the set-password step, so returning to sign-up
                // starts again at the code step.
                mBinding.mViewEmailSignUpSetPwd.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        onClick(mBinding.mViewEmailClear, v -> mBinding.mEdtEmail.setText(""));
        onClick(mBinding.mViewEmailClearSignUp, v -> mBinding.mEdtEmailSignUp.setText(""));
        onClick(mBinding.mViewForgetPwdClear, v -> mBinding.mEdtForgePwdEmail.setText(""));
        onClick(mBinding.mViewLogin, v -> emailLogin());
        onClick(mBinding.mTxtForgetPwd, v -> showResetPassword(true));
        onClick(mBinding.mViewForgetPwdCancel, v -> showResetPassword(false));

        onClick(mBinding.mTxtClickSendCodeSignUp, v -> sendCode(mBinding.mEdtEmailSignUp, CODE_TYPE_SIGN_UP));
        onClick(mBinding.mViewNextSignUP, v -> verifyCode(mBinding.mEdtEmailSignUp, mBinding.mEdtCodeSignUp, CODE_TYPE_SIGN_UP));
        onClick(mBinding.mImgPwdVisibleSignUp, v -> togglePassword(mBinding.mImgPwdVisibleSignUp, mBinding.mEdtSignUpSetPwd));
        // The agreement is checked at the final sign-up step only; the reset flow never checks it.
        onClick(mBinding.mViewEmailSignUpSetPwdNext, v -> {
            if (checkContract()) {
                setPassword(mBinding.mEdtEmailSignUp, mBinding.mEdtSignUpSetPwd, CODE_TYPE_SIGN_UP);
            }
        });

        onClick(mBinding.mTxtSendCodeForgetPwd, v -> sendCode(mBinding.mEdtForgePwdEmail, CODE_TYPE_RESET_PASSWORD));
        onClick(mBinding.mViewNextForgetPwd, v -> verifyCode(mBinding.mEdtForgePwdEmail, mBinding.mEdtForgePwdCode, CODE_TYPE_RESET_PASSWORD));
        onClick(mBinding.mImgPwdVisibleForgetPwd, v -> togglePassword(mBinding.mImgPwdVisibleForgetPwd, mBinding.mEdtForgetPwdSetPwd));
        onClick(mBinding.mViewForgePwdSetPwdConfirm, v -> setPassword(mBinding.mEdtForgePwdEmail, mBinding.mEdtForgetPwdSetPwd, CODE_TYPE_RESET_PASSWORD));
    }

    /**
     * Every click handler on this screen is wrapped in OnSingleClickListener, which calls the
     * listener from onFilterMultipleClick.
     */
    private static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                listener.onClick(v);
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Shows a toast when the box is unchecked and returns the box's state either way.
     */
    private boolean checkContract() {
        if (!mBinding.lytContract.isSelected()) {
            ToastUtils.show(getString(R.string.login_contract_tip));
        }
        return mBinding.lytContract.isSelected();
    }

    /**
     * Returns null after a toast when the trimmed text is not an email address, an empty field
     * included; callers stop on null.
     */
    private String checkedEmail(EditText editText) {
        String email = text(editText);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(getString(R.string.log_in_email_error));
            return null;
        }
        return email;
    }

    /**
     * The checks run in order: agreement, email, non-empty password, then the attempt limit; the
     * first one that fails shows its toast and no request is sent.
     */
    private void emailLogin() {
        if (!checkContract()) {
            return;
        }
        String email = checkedEmail(mBinding.mEdtEmail);
        if (email == null) {
            return;
        }
        String password = text(mBinding.mEdtPwd);
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.log_in_pwd_error));
        } else if (LoginUtils.checkLoginCountOverMaxCount(email, true)) {
            ToastUtils.show(getString(R.string.login_over_max_count));
        } else {
            mPresenter.emailLogin(email, password);
        }
    }

    /**
     * Also resets the reset flow to its email step, so reopening it starts at sending the code
     * again.
     */
    private void showResetPassword(boolean show) {
        mBinding.mViewEmail.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.mViewForgePwd.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.mViewForgetPwdEmail.setVisibility(View.VISIBLE);
        mBinding.mViewForgetPwdSetPwd.setVisibility(View.GONE);
    }

    private void sendCode(EditText emailView, int codeType) {
        String email = checkedEmail(emailView);
        if (email != null) {
            mPresenter.getEmailCode(email, codeType);
        }
    }

    /**
     * An empty code is ignored without a toast.
     */
    private void verifyCode(EditText emailView, EditText codeView, int codeType) {
        String email = checkedEmail(emailView);
        if (email != null && !TextUtils.isEmpty(text(codeView))) {
            mPresenter.mailVerifyCode(email, codeType, text(codeView));
        }
    }

    /**
     * Selected means the password is shown as plain text; unselected masks it.
     */
    private void togglePassword(ImageView toggle, EditText passwordView) {
        toggle.setSelected(!toggle.isSelected());
        passwordView.setTransformationMethod(toggle.isSelected()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Only the trimmed length is checked: "abc12" (5 characters) is rejected and "abc123" (6) is
     * sent. The code from the verify step goes with it.
     */
    private void setPassword(EditText emailView, EditText passwordView, int codeType) {
        String password = text(passwordView);
        if (password.length() < PASSWORD_MIN_LENGTH) {
            ToastUtils.show(getString(R.string.log_in_set_pwd_error));
        } else {
            mPresenter.mailCodeUpsert(text(emailView), codeType, mVerifiedCode, password);
        }
    }

    /**
     * Posts the user JSON first, then closes this screen.
     */
    private void signedIn(String user) {
        EventBus.getDefault().post(new LoginSuccessEvent(user));
        finish();
    }

    @Override
    public void emailLoginSuccess(String data, String email) {
        // Clears the attempt count and saves the email for the next prefill before signing in.
        LoginUtils.clearCount(email);
        SPUtil.setString(this, SPKeyUtils.SP_LOGIN_EMAIL, email);
        signedIn(data);
    }

    @Override
    public void emailLoginFailed(String email) {
        ToastUtils.show(getString(R.string.login_failed_tip));
    }

    @Override
    public void googleLoginSuccess(String data) {
        signedIn(data);
    }

    @Override
    public void googleLoginFailed() {
        ToastUtils.show(getString(R.string.login_failed_tip));
    }

    @Override
    public void getEmailCodeSuccess(String email, int codeType) {
        // Picks the button of the flow that asked, so only that button counts down.
        TextView button = codeType == CODE_TYPE_SIGN_UP ? mBinding.mTxtClickSendCodeSignUp : mBinding.mTxtSendCodeForgetPwd;
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        button.setEnabled(false);
        // Ticks every 1000 ms and shows the whole seconds left, for example 59400 ms shows 59.
        // onFinish turns the button back on with the resend label.
        mCodeTimer = new CountDownTimer(CODE_RESEND_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(getString(R.string.time_second, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.resend);
            }
        }.start();
    }

    @Override
    public void getEmailCodeFailed(String email, int codeType) {
    }

    @Override
    public void mailVerifyCodeSuccess(String email, int codeType, String code) {
        // Kept for setPassword, then the flow moves on to its password step.
        mVerifiedCode = code;
        if (codeType == CODE_TYPE_SIGN_UP) {
            mBinding.mViewEmailSignUp.setVisibility(View.GONE);
            mBinding.mViewEmailSignUpSetPwd.setVisibility(View.VISIBLE);
        } else {
            mBinding.mViewForgetPwdEmail.setVisibility(View.GONE);
            mBinding.mViewForgetPwdSetPwd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void mailCodeUpsertSuccess(String email, int codeType, String response) {
        // Sign-up signs the user in with the server response. Reset only toasts and returns to the
        // login form with the email filled in.
        if (codeType == CODE_TYPE_SIGN_UP) {
            SPUtil.setString(this, SPKeyUtils.SP_LOGIN_EMAIL, email);
            signedIn(response);
        } else {
            ToastUtils.show(getString(R.string.login_reset_password_successfully));
            showResetPassword(false);
            mBinding.mEdtEmail.setText(email);
            // Selecting tab 0 shows the login form through onTabSelected when the sign-up tab was
            // active.
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        }
    }

    @Override
    public void mailCodeUpsertFailed(String email) {
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown does not touch the views after the screen is gone.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        super.onDestroy();
    }
}
