/*
 * BridgeWebView whose constructors pass the given context through WebViewUtils.getContext before
 * handing it to the superclass.
 */
package com.dalvolor.arcade.toy.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class RouterWebView extends BridgeWebView {

    public RouterWebView(Context context) {
        super(WebViewUtils.getContext(context));
    }

    public RouterWebView(Context context, AttributeSet attrs) {
        super(WebViewUtils.getContext(context), attrs);
    }

}
