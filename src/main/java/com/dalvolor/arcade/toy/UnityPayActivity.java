/*
 * Shows a full-screen web page for recharging and connects it to native payment through a
 * JavaScript bridge. The page first calls the init handler, which replies with app and device info
 * and then hides the loading overlay, while a 4-second animation fills the progress bar. The pay
 * handler parses the page's JSON order, opens PayActivity, and reports the outcome back to the
 * same page callback. Back press, the close button and a successful payment all leave through
 * finishNoAnim, which stops the animator before finishing without a transition.
 */
package com.dalvolor.arcade.toy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.activity.OnBackPressedCallback;

import com.appsflyer.AppsFlyerLib;
import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.bean.H5InitBean;
import com.dalvolor.arcade.toy.bean.H5PayBean;
import com.dalvolor.arcade.toy.bean.PayBean;
import com.dalvolor.arcade.toy.databinding.ActivityUnityPayBinding;
import com.dalvolor.arcade.toy.pay.PayActivity;
import com.dalvolor.arcade.toy.utils.FirebaseLog;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.dalvolor.arcade.toy.utils.JsUtils;
import com.dalvolor.arcade.toy.utils.Log;
import com.dalvolor.arcade.toy.utils.OnSingleClickListener;
import com.dalvolor.arcade.toy.utils.PayListener;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;
import com.dalvolor.arcade.toy.utils.WebViewUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class UnityPayActivity extends BaseActivity<ActivityUnityPayBinding, IBaseView, BasePresenter<IBaseView>> {

    private ValueAnimator mValueAnimator;

    /**
     * Every occurrence of the home page URL in url is replaced by itself followed by the recharge
     * path; a url that does not contain it is passed on unchanged.
     */
    public static void start(Context context, String url, int data) {
        Intent intent = new Intent(context, UnityPayActivity.class);
        String httpPath = MainActivity.getHomePageUrl();
        intent.putExtra(Constants.BUNDLE_URL, url.replace(httpPath, httpPath + Constants.HOME_PAGE_RECHARGE));
        intent.putExtra(Constants.BUNDLE_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen, screen kept on, and both navigation and status bars hidden, all applied
        // before the base onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        WebViewUtils.initWebViewActivity(UnityPayActivity.this, mBinding.web);
        mBinding.web.setWebViewClient(new WebViewUtils.RouterWebViewClient(mBinding.web, this));

        // The animator runs from 0 to 100, and each update is divided by 100, so the progress view
        // gets a fraction: a value of 50 becomes 0.5.
        mValueAnimator = ValueAnimator.ofFloat(0, 100);
        mValueAnimator.setDuration(4000);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                mBinding.progress.setProgress(progress / 100f);
            }
        });
        mValueAnimator.start();

    }

    @Override
    protected void initData() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled only for this WebView, before the URL from the start
        // intent is loaded.
        cookieManager.setAcceptThirdPartyCookies(mBinding.web, true);
        String url = getIntent().getStringExtra(Constants.BUNDLE_URL);
        mBinding.web.loadUrl(url);
    }

    @Override
    protected void initEvent() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                finishNoAnim();

            }
        });
        mBinding.web.registerHandler(JsUtils.JS_PAY, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // An empty payload is ignored and the page's callback is never answered.
                if (!TextUtils.isEmpty(data)) {
                    FirebaseLog.onFirebaseLog("add_to_cart_");
                    H5PayBean h5PayBean = CEApp.getGson().fromJson(data, H5PayBean.class);
                    // The same parsed bean is echoed back with only result changed, 1 on success
                    // and 0 on failure, so the page gets its own order fields back.
                    PayActivity.start(mActivity, new PayBean(h5PayBean.googleProductId, h5PayBean.rechargeNumber, new PayListener() {
                        @Override
                        public void paySuccess(PayBean payBean) {
                            h5PayBean.result = 1;
                            function.onCallBack(CEApp.getGson().toJson(h5PayBean));
                            // Only success sets RESULT_OK and closes the screen; after a failure
                            // the page stays open so it can try again.
                            setResult(RESULT_OK);
                            finishNoAnim();
                        }

                        @Override
                        public void payFailure(PayBean payBean) {
                            h5PayBean.result = 0;
                            function.onCallBack(CEApp.getGson().toJson(h5PayBean));
                        }
                    }));
                }
            }
        });

        mBinding.web.registerHandler(JsUtils.JS_INIT, new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Values sent to the page: app version and package from the build, language,
                // market and device info, plus the AppsFlyer id and the stored idfa.
                H5InitBean h5InitBean = new H5InitBean(BuildConfig.VERSION_NAME, HttpParamUtils.LANGUAGE, HttpParamUtils.MARKET,
                        BuildConfig.APPLICATION_ID, HttpParamUtils.getDeviceInfo(mActivity));
                h5InitBean.appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(mActivity);
                h5InitBean.idfa = SPUtil.getString(mActivity, SPKeyUtils.SP_IDFA);
                Log.e("CE_init", "CE_init   " + CEApp.getGson().toJson(h5InitBean));
                function.onCallBack(CEApp.getGson().toJson(h5InitBean));

                // The loading overlay is hidden half a second after replying rather than at once.
                new Handler().postDelayed(() -> mBinding.fytLoading.setVisibility(View.GONE), 500);
            }
        });

        mBinding.imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                finishNoAnim();
            }
        });
    }

    @Override
    public ActivityUnityPayBinding getViewBinding() {
        return ActivityUnityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<IBaseView>();
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations a caller asks for, -1 is always passed for both.
        super.overridePendingTransition(-1, -1);
    }

    public void finishNoAnim() {
        // The animator is cancelled first, so its updates stop touching the progress view once the
        // activity is finishing.
        mValueAnimator.cancel();
        finish();
        overridePendingTransition(-1, -1);
    }

}
