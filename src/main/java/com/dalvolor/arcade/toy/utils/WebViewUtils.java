/*
 * Helpers for the app's web views: one turns on script and DOM storage and extends the user agent,
 * one tears a view down, and a bridge client offers each link to the app's router before its own
 * handling.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalvolor.arcade.toy.Constants;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WebViewUtils {

    public static Context getContext(Context context) {
        return context;
    }

    public static void initWebViewActivity(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Appending to the existing agent string keeps the platform's default value and adds the
        // app's constant after it.
        settings.setUserAgentString(settings.getUserAgentString() + Constants.WEB_AGENT_APPEND);
    }

    public static void onDestroy(WebView webView) {
        if (webView == null) {
            return;
        }
        // The view is removed from its parent first, then loading is stopped, and only then is it
        // destroyed; a view with no parent skips the removal.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }

    /**
     * Bridge client that hands mailto: links to RouterUtils instead of loading them.
     */
    public static class RouterWebViewClient extends BridgeWebViewClient {

        private final Activity mActivity;

        public RouterWebViewClient(BridgeWebView webView, Activity activity) {
            super(webView);
            mActivity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When processUrl returns true the bridge client's own handling is skipped by the
            // short-circuit; otherwise the bridge client decides.
            return RouterUtils.processUrl(request.getUrl().toString(), mActivity)
                    || super.shouldOverrideUrlLoading(view, request);
        }
    }
}
