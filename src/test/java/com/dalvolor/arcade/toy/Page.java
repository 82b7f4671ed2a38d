package com.dalvolor.arcade.toy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.BooleanSupplier;

/**
 * The page's side of the bridge in tests: calls a handler as page script does and reads what the
 * app sends back through evaluateJavascript.
 */
final class Page {

    private Page() {
    }

    /** Calls the handler with a callback and returns the message that answered it, or null. */
    static JSONObject call(BridgeWebView web, String handler, String data) {
        port(web).send(handler, data, "js_1");
        idle();
        JSONObject message = lastMessage(web);
        return message != null && "js_1".equals(message.optString("responseId")) ? message : null;
    }

    static String answer(BridgeWebView web, String handler, String data) {
        JSONObject message = call(web, handler, data);
        return message == null ? null : message.optString("responseData");
    }

    static BridgeWebView.NativePort port(BridgeWebView web) {
        return (BridgeWebView.NativePort) shadowOf(web).getJavascriptInterface(BridgeWebView.INTERFACE_NAME);
    }

    /** The last message the app sent to the page. */
    static JSONObject lastMessage(BridgeWebView web) {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        if (script == null || !script.contains("_handleMessage(")) {
            return null;
        }
        String literal = script.substring(script.indexOf("_handleMessage(") + 15, script.lastIndexOf(");"));
        try {
            return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as requests answer from other threads. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
