/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves:
 * the client that puts the page's side of the bridge into every page that finishes loading.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView mWebView;

    public BridgeWebViewClient(BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mWebView.evaluateJavascript(BridgeWebView.PAGE_SCRIPT, null);
    }
}
