/*
 * Launcher activity that hosts the home page in a bridged RouterWebView. initView sets up the web
 * view client, a loading progress bar, the video helper and the bridge handlers. initData then
 * loads the home page, asks MainPresenter for an update and starts the Google order check. The
 * page calls into the app through the handlers and gets answers through their callbacks or through
 * callHandler. Sign-ins from the presenter's Google login and from LoginActivity over EventBus
 * both end in onLoginSuccess, which stores the user and tells the page. Of the presenter
 * callbacks, only update and Google login do anything here.
 */
package com.dalvolor.arcade.toy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.appsflyer.AppsFlyerLib;
import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.bean.GoogleLoginResultBean;
import com.dalvolor.arcade.toy.bean.H5InitBean;
import com.dalvolor.arcade.toy.bean.H5PayBean;
import com.dalvolor.arcade.toy.bean.PayBean;
import com.dalvolor.arcade.toy.bean.UnityGameBaseBean;
import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.bean.UserBean;
import com.dalvolor.arcade.toy.databinding.ActivityMainBinding;
import com.dalvolor.arcade.toy.event.LoginSuccessEvent;
import com.dalvolor.arcade.toy.http.HttpUtils;
import com.dalvolor.arcade.toy.module.play.PlayVideoUtils;
import com.dalvolor.arcade.toy.pay.PayActivity;
import com.dalvolor.arcade.toy.update.UpdateDialogUtils;
import com.dalvolor.arcade.toy.utils.AppsFlyerLibUtils;
import com.dalvolor.arcade.toy.utils.FCMUtils;
import com.dalvolor.arcade.toy.utils.FirebaseLog;
import com.dalvolor.arcade.toy.utils.GoogleReviewUtils;
import com.dalvolor.arcade.toy.utils.GoogleUtils;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.dalvolor.arcade.toy.utils.JsUtils;
import com.dalvolor.arcade.toy.utils.LanguageUtils;
import com.dalvolor.arcade.toy.utils.OnSingleClickListener;
import com.dalvolor.arcade.toy.utils.PayListener;
import com.dalvolor.arcade.toy.utils.PoorEggUsUtils;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;
import com.dalvolor.arcade.toy.utils.SoftKeyboardUtils;
import com.dalvolor.arcade.toy.utils.ThreadUtils;
import com.dalvolor.arcade.toy.utils.WebViewUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The launcher: the home page in the bridged web view, with the handlers the page calls.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.IMainView, MainPresenter>
        implements MainContract.IMainView {

    /**
     * Created in initView; onResume and onPause call it without a null check.
     */
    private PlayVideoUtils mPlayVideoUtils;
    /**
     * Moves the progress bar for up to 4 s and is cancelled once the page calls the init handler.
     */
    private ValueAnimator mValueAnimator;

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and gives 0 when it does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The home page; it ends with '/', so UnityPayActivity can append the recharge path to it.
     */
    public static String getHomePageUrl() {
        // Read on every call, so changes to Constants.HOME_PAGE apply to the next load or retry.
        return Constants.HOME_PAGE;
    }

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        WebViewUtils.initWebViewActivity(this, mBinding.web);
        mBinding.web.setWebViewClient(new WebViewUtils.RouterWebViewClient(mBinding.web, this) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load shows the retry overlay; failed subresources leave
                // the page as it is.
                if (request.isForMainFrame()) {
                    mBinding.fytError.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.txtTip.setText(getString(R.string.main_error_retry) + "\n" + getString(R.string.main_error_retry_click));

        mValueAnimator = ValueAnimator.ofFloat(0, 100);
        mValueAnimator.setDuration(4000);
        // Dividing by 100 maps the animator's 0..100 onto the 0..1 progress range, so the end
        // value 100 gives 1.0.
        mValueAnimator.addUpdateListener(animation -> mBinding.progress.setProgress((float) animation.getAnimatedValue() / 100f));
        mValueAnimator.start();

        mPlayVideoUtils = new PlayVideoUtils(mBinding.playerPayout, mBinding.ti, this, mBinding.web);
        mPlayVideoUtils.initOutJs();
        registerJs();
        // The server-switch panel appears only when Constants.DEBUG is set.
        if (Constants.DEBUG) {
            initDebugPanel();
        }
    }

    @Override
    protected void initData() {
        mBinding.web.loadUrl(getHomePageUrl());
        mPresenter.update();
        GoogleUtils.getInstance().startCheckGoogleOrder(this);
    }

    @Override
    protected void initEvent() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mBinding.fytError.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                // A tap hides the overlay and reloads whatever getHomePageUrl returns now.
                mBinding.fytError.setVisibility(View.GONE);
                mBinding.web.loadUrl(getHomePageUrl());
            }
        });
    }

    private void registerJs() {
        // Answers the page with app and device information as JSON, then ends the loading screen;
        // the progress animation stops where it is.
        mBinding.web.registerHandler(JsUtils.JS_INIT, (data, function) -> {
            H5InitBean h5InitBean = new H5InitBean(BuildConfig.VERSION_NAME, LanguageUtils.getCurrentLanguage(),
                    HttpParamUtils.MARKET, getPackageName(), HttpParamUtils.getDeviceInfo(this));
            h5InitBean.appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
            h5InitBean.idfa = SPUtil.getString(this, SPKeyUtils.SP_IDFA);
            function.onCallBack(CEApp.getGson().toJson(h5InitBean));
            mValueAnimator.cancel();
            mBinding.fytLoading.setVisibility(View.GONE);
        });
        mBinding.web.registerHandler(JsUtils.JS_STATUS_BAR, new StatusBarHandler());
        mBinding.web.registerHandler(JsUtils.JS_PAY, (data, function) -> {
            // An empty payload is ignored and the page gets no callback.
            if (!TextUtils.isEmpty(data)) {
                pay(CEApp.getGson().fromJson(data, H5PayBean.class), function);
            }
        });
        mBinding.web.registerHandler(JsUtils.JS_GO_UNITY_GAME, (data, function) ->
                GameUnityActivity.start(this, CEApp.getGson().fromJson(data, UnityGameBaseBean.class), mBinding.web.getUrl()));
        mBinding.web.registerHandler(JsUtils.JS_OPEN_WEB, (data, function) -> WebActivity.start(this, data));
        mBinding.web.registerHandler(JsUtils.JS_DISPLAY_INPUT_BOX, (data, function) ->
                SoftKeyboardUtils.showInputDialog(this, data,
                        input -> mBinding.web.callHandler(JsUtils.JS_DISPLAY_INPUT_BOX, input, null)));
        mBinding.web.registerHandler(JsUtils.JS_KEEP_SCREEN_ON, (data, function) -> {
            // parseBoolean is true only for "true", ignoring case; anything else, null included,
            // clears the flag.
            if (Boolean.parseBoolean(data)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        mBinding.web.registerHandler(JsUtils.JS_EVENT, (data, function) -> logEvent(data));
        mBinding.web.registerHandler(JsUtils.JS_SHOW_GOOGLE_REVIEW, (data, function) -> GoogleReviewUtils.showReview(this));
        mBinding.web.registerHandler(JsUtils.JS_SAVE_APPLICATION_INFO, (data, function) -> saveApplicationInfo(data, function));
        mBinding.web.registerHandler(JsUtils.JS_LOGIN, (data, function) -> {
            GoogleLoginResultBean result = TextUtils.isEmpty(data) ? null : CEApp.getGson().fromJson(data, GoogleLoginResultBean.class);
            // A result with a non-empty idToken goes to the presenter's Google login; any other
            // payload opens LoginActivity, whose result comes back over EventBus.
            if (result != null && !TextUtils.isEmpty(result.idToken)) {
                mPresenter.googleLogin(result.id, result.nickName, result.photoUrl, result.idToken, null);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        // Stores the user and sends nothing back.
        mBinding.web.registerHandler(JsUtils.JS_BIND_USER, (data, function) -> keepUser(data));
    }

    private void pay(H5PayBean h5PayBean, CallBackFunction function) {
        // Without Google services the page gets its own payload back at once with result 0.
        // Otherwise PayActivity runs and its listener sends back result 1 or 0.
        if (!GoogleUtils.isGoogleAvailable()) {
            ToastUtils.show(getString(R.string.google_not_available));
            h5PayBean.result = 0;
            function.onCallBack(CEApp.getGson().toJson(h5PayBean));
            return;
        }
        FirebaseLog.onFirebaseLog(FirebaseLog.EVENT_CART);
        PayActivity.start(this, new PayBean(h5PayBean.googleProductId, h5PayBean.rechargeNumber, new PayListener() {
            @Override
            public void paySuccess(PayBean payBean) {
                h5PayBean.result = 1;
                function.onCallBack(CEApp.getGson().toJson(h5PayBean));
            }

            @Override
            public void payFailure(PayBean payBean) {
                h5PayBean.result = 0;
                function.onCallBack(CEApp.getGson().toJson(h5PayBean));
            }
        }));
    }

    /**
     * {"event": name, "params": {key: value, ...}}
     */
    private void logEvent(String data) {
        // Flattens the params into alternating key and value:
        // {"event":"x","params":{"a":"1","b":"2"}} logs "x" with ["a","1","b","2"], in the order
        // JSONObject gives the keys. A missing "event" or invalid JSON is caught and nothing is
        // logged.
        try {
            JSONObject json = new JSONObject(data);
            JSONObject params = json.optJSONObject("params");
            List<String> keyValues = new ArrayList<>();
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    keyValues.add(key);
                    keyValues.add(params.getString(key));
                }
            }
            String[] pairs = keyValues.toArray(new String[0]);
            FirebaseLog.onFirebaseLog(json.getString("event"), pairs);
            AppsFlyerLibUtils.trackEvent(json.getString("event"), pairs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The page's fields, with the signed-in user's userId and token, go to the server.
     */
    private void saveApplicationInfo(String data, CallBackFunction function) {
        Map<String, String> params = new HashMap<>();
        // Invalid JSON answers {"result":0} at once, and no request is sent.
        try {
            JSONObject json = new JSONObject(data);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            function.onCallBack("{\"result\":0}");
            return;
        }
        // Put after the page's fields, so these values replace any page keys of the same name.
        params.put("userId", PoorEggUsUtils.getUserId(this));
        params.put(HttpParamUtils.PARAM_TOKEN, PoorEggUsUtils.getToken(this));
        // The page gets {"result":1} or {"result":0} once the upload succeeds or fails.
        HttpUtils.getApi().uploadApp(HttpParamUtils.getParamMap(this, params))
                .compose(ThreadUtils.io2Main())
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        function.onCallBack("{\"result\":1}");
                    }

                    @Override
                    public void onFailed() {
                        function.onCallBack("{\"result\":0}");
                    }
                });
    }

    /**
     * Keeps the user of a sign-in, where PoorEggUsUtils reads it.
     */
    private void keepUser(String userJson) {
        // userId is stored with String.valueOf, so any number type becomes its decimal text.
        // FirebaseLog and AppsFlyerLibUtils get the same id.
        UserBean user = CEApp.getGson().fromJson(userJson, UserBean.class);
        SPUtil.setString(this, SPKeyUtils.SP_EDEN_USER_ID, String.valueOf(user.userId));
        SPUtil.setString(this, SPKeyUtils.SP_EDEN_USER_TOKEN, user.token);
        SPUtil.setString(this, SPKeyUtils.SP_EDEN_NICK, user.nickname);
        FirebaseLog.loginUserId = String.valueOf(user.userId);
        AppsFlyerLibUtils.appsFlayerUserId = String.valueOf(user.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // mUserBean holds the user JSON text. The page gets the same text after the user is stored
        // and FCM is bound.
        keepUser(event.mUserBean);
        FirebaseLog.onFirebaseLog(FirebaseLog.EVENT_LOGIN);
        FCMUtils.bindFCM();
        mBinding.web.callHandler(JsUtils.JS_LOGIN_RESULT, event.mUserBean, null);
    }

    private void initDebugPanel() {
        // These views are shown together here and hidden together by txtHide.
        View[] panel = {mBinding.spinner, mBinding.edt, mBinding.txtEnter, mBinding.txtHide, mBinding.txt};
        for (View view : panel) {
            view.setVisibility(View.VISIBLE);
        }
        mBinding.txt.setText(Constants.HOME_PAGE);
        // The arrays match by index: spinner position i picks baseUrls[i] and homePages[i].
        String[] baseUrls = {Constants.BASE_URL_RELEASE, Constants.BASE_URL_PREVIEW, Constants.BASE_URL_DEBUG_TEST};
        String[] homePages = {Constants.HOME_PAGE_RELEASE, Constants.HOME_PAGE_PREVIEW, Constants.HOME_PAGE_DEBUG_TEST};
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only when the choice differs from the current server, so selecting the
                // current entry does not reload the page.
                if (!homePages[position].equals(Constants.HOME_PAGE) || !baseUrls[position].equals(Constants.BASE_URL)) {
                    Constants.BASE_URL = baseUrls[position];
                    loadDebugHomePage(homePages[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.txtEnter.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                String url = mBinding.edt.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    loadDebugHomePage(url);
                }
            }
        });
        mBinding.txtHide.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                for (View view : panel) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadDebugHomePage(String url) {
        // Stored in Constants so later retries and getHomePageUrl calls use the new page.
        Constants.HOME_PAGE = url;
        mBinding.txt.setText(url);
        mBinding.web.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GameUnityActivity.REQUEST_CODE_UNITY) {
            // Returning from a Unity game asks the page to refresh its balance.
            mBinding.web.callHandler(JsUtils.JS_REFRESH_BALANCE, "", null);
        }
    }

    @Override
    public void updateSuccess(UpdateBean updateInfo) {
        // A null result means there is no update, and no dialog is shown.
        if (updateInfo != null) {
            UpdateDialogUtils.showUpdateDialog(this, updateInfo);
        }
    }

    @Override
    public void googleLoginSuccess(String data) {
        // Reuses the EventBus path, so both kinds of login store the user the same way.
        onLoginSuccess(new LoginSuccessEvent(data));
    }

    @Override
    public void googleLoginFailed() {
        // An empty string tells the page that the login failed.
        mBinding.web.callHandler(JsUtils.JS_LOGIN_RESULT, "", null);
    }

    @Override
    public void emailLoginSuccess(String data, String email) {
    }

    @Override
    public void emailLoginFailed(String email) {
    }

    @Override
    public void getEmailCodeSuccess(String email, int codeType) {
    }

    @Override
    public void getEmailCodeFailed(String email, int codeType) {
    }

    @Override
    public void mailVerifyCodeSuccess(String email, int codeType, String code) {
    }

    @Override
    public void mailCodeUpsertSuccess(String email, int codeType, String response) {
    }

    @Override
    public void mailCodeUpsertFailed(String email) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayVideoUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayVideoUtils.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops EventBus delivery and the animator before super.onDestroy; the web view is torn
        // down after it.
        EventBus.getDefault().unregister(this);
        mValueAnimator.cancel();
        super.onDestroy();
        WebViewUtils.onDestroy(mBinding.web);
    }
}
