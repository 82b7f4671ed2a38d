/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves.
 * A working bridge: the page calls handlers registered here through the JavascriptInterface
 * "WebViewJavascriptBridgeNative" (send), and the app calls the page's handlers with callHandler;
 * each answer goes back through evaluateJavascript into window.WebViewJavascriptBridge.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BridgeWebView extends WebView {

    public static final String INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    /** The page's side: window.WebViewJavascriptBridge.callHandler / registerHandler. */
    static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + INTERFACE_NAME + ",h={},c={},id=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){h[name]=fn;},"
            + "callHandler:function(name,data,cb){var k='';if(cb){k='js_'+(++id);c[k]=cb;}"
            + "n.send(name,typeof data==='string'?data:JSON.stringify(data),k);},"
            + "_handleMessage:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=c[m.responseId];delete c[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var fn=h[m.handlerName];if(fn)fn(m.data,function(r){n.respond(m.callbackId,r);});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> mCallbacks = new HashMap<>();
    private long mNextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativePort(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        mHandlers.put(handlerName, handler);
    }

    /** Names of the handlers the page can call. */
    public Set<String> getHandlerNames() {
        return mHandlers.keySet();
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_" + (++mNextCallbackId);
                mCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(message);
    }

    private void dispatch(JSONObject message) {
        String script = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessage("
                + JSONObject.quote(message.toString()) + ");";
        post(() -> evaluateJavascript(script, null));
    }

    /** What the page reaches; calls arrive off the main thread and are handled on it. */
    public class NativePort {

        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = mHandlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, response -> {
                    if (callbackId == null || callbackId.isEmpty()) {
                        return;
                    }
                    JSONObject message = new JSONObject();
                    try {
                        message.put("responseId", callbackId);
                        message.put("responseData", response);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    dispatch(message);
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            post(() -> {
                CallBackFunction callBack = mCallbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
