package com.dalvolor.arcade.toy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dalvolor.arcade.toy.utils.OnSingleClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The page's side of the bridge in tests: calls a handler as page script does and reads what the
 * app sends back through evaluateJavascript.
 */
final class Page {

    private Page() {
    }

    /**
     * Static, so callback ids stay unique across all tests in one run.
     */
    private static int sNextId;

    /** Calls the handler as page script does, with a callback id; returns that id. */
    static String send(BridgeWebView web, String handler, String data) {
        // Ids run js_1, js_2 and so on.
        String callbackId = "js_" + (++sNextId);
        port(web).send(handler, data, callbackId);
        idle();
        return callbackId;
    }

    /** Calls the handler and waits for its answer. */
    static String answer(BridgeWebView web, String handler, String data) {
        return awaitAnswer(web, send(web, handler, data));
    }

    /** Waits for the answer to the call with this callback id; returns its data. */
    static String awaitAnswer(BridgeWebView web, String callbackId) {
        // Only the last evaluated script is read, so an answer followed by another message before
        // this check is missed.
        await(() -> lastMessage(web) != null && callbackId.equals(lastMessage(web).optString("responseId")));
        return lastMessage(web).optString("responseData");
    }

    /** Waits until the app calls this handler of the page; returns the data it sends. */
    static String awaitCall(BridgeWebView web, String handler) {
        await(() -> lastMessage(web) != null && handler.equals(lastMessage(web).optString("handlerName")));
        return lastMessage(web).optString("data");
    }

    static BridgeWebView.NativePort port(BridgeWebView web) {
        // The app's Java side registered under INTERFACE_NAME, reached as page script would reach
        // it.
        return (BridgeWebView.NativePort) shadowOf(web).getJavascriptInterface(BridgeWebView.INTERFACE_NAME);
    }

    /** The last message the app sent to the page. */
    static JSONObject lastMessage(BridgeWebView web) {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        if (script == null || !script.contains("_handleMessage(")) {
            return null;
        }
        // 15 is the length of "_handleMessage(". The argument is a JavaScript string literal
        // holding JSON; wrapping it in brackets lets JSONArray undo its escapes, and getString(0)
        // gives the JSON text.
        String literal = script.substring(script.indexOf("_handleMessage(") + 15, script.lastIndexOf(");"));
        try {
            return new JSONObject(new JSONArray("[" + literal + "]").getString(0));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a person does, past OnSingleClickListener's window for repeated clicks. */
    static void click(View view) {
        // The window is kept in a static field, so a click of an earlier test may still be in it.
        do {
            // Each pass moves the looper clock on 700 ms, until the repeat window has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        } while (OnSingleClickListener.inMultipleClick());
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets an answer that is on its way reach the main thread. */
    static void settle() {
        // About 300 ms of real time, 30 passes of 10 ms with the looper idled, for answers that
        // have no condition to wait on.
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, as requests answer from other threads. */
    static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    static void await(BooleanSupplier condition, java.util.function.Supplier<String> what) {
        // A 10 second wall-clock limit; what supplies the text added to the timeout message.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out " + what.get());
            }
            // Idled on each pass, so results observed on the main thread from io threads get
            // delivered.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
