/*
 * Opens a given URL in a WebView, adding a language parameter to web addresses and, for the h5
 * market, extra source and package parameters. The on-screen back button and the system back key
 * both step back through the page history before closing the screen.
 */
package com.dalvolor.arcade.toy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.databinding.ActivityWebBinding;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.dalvolor.arcade.toy.utils.LanguageUtils;
import com.dalvolor.arcade.toy.utils.OnSingleClickListener;
import com.dalvolor.arcade.toy.utils.WebViewUtils;

public class WebActivity extends BaseActivity<ActivityWebBinding, IBaseView, BasePresenter<IBaseView>> {

    public static final String WEB_URL = "WEB_URL";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        WebViewUtils.initWebViewActivity(WebActivity.this, mBinding.web);
        String url = getIntent().getStringExtra(WEB_URL);
        // Only http and https addresses get extra parameters; anything else, including null or
        // empty, is loaded exactly as given.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            StringBuilder url1 = new StringBuilder(url);
            // The separator depends on whether a query already exists: a URL ending in /p becomes
            // /p?language=L, while /p?a=1 becomes /p?a=1&language=L.
            if (!url.contains("?")) {
                url1.append("?");
                url1.append("language=");
                url1.append(LanguageUtils.getCurrentLanguage());
            } else {
                url1.append("&");
                url1.append("language=");
                url1.append(LanguageUtils.getCurrentLanguage());
            }

            if (TextUtils.equals("h5", HttpParamUtils.MARKET)) {
                // Always starts with an ampersand, which is valid because the language parameter
                // has already opened the query.
                url1.append("&utm_source=apk&packageName=com.dalvolor.arcade.toy");
            }
            url = url1.toString();
        }
        Log.e("web", "loadurl   " + url);
        mBinding.web.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mBinding.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<IBaseView>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is handed to the shared helper for cleanup after the base teardown has run.
        WebViewUtils.onDestroy(mBinding.web);
    }

    @Override
    public void onBackPressed() {
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
