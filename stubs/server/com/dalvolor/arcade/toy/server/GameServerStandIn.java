/*
 * Stand-in for the game's server, which cannot be had here. It runs on okhttp's MockWebServer on
 * 127.0.0.1 (a free port) and answers the CEApi paths the app calls, each as HttpBean JSON
 * (success, errorCode, errorInfo, data), computed from the request's form fields. Built for the
 * tests and the start command, not into the app.
 */
package com.dalvolor.arcade.toy.server;

import com.dalvolor.arcade.toy.LoginActivity;
import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.bean.UserBean;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.game.multigame.http.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class GameServerStandIn extends Dispatcher {

    private static final String AUTH_SOURCE_EMAIL = "7";

    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();
    private final MockWebServer mServer = new MockWebServer();
    private final UpdateBean mRelease;
    private final Map<String, String> mInbox = new ConcurrentHashMap<>();
    private final Map<String, Account> mAccounts = new ConcurrentHashMap<>();
    private final Set<String> mPurchaseTokens = new HashSet<>();
    private final Map<String, List<Map<String, String>>> mReceived = new ConcurrentHashMap<>();
    private long mNextUserId = 10000;

    private static class Account {
        UserBean user = new UserBean();
        String password;
    }

    /**
     * @param release the release the update check offers, or null for none
     */
    public GameServerStandIn(UpdateBean release) throws IOException {
        mRelease = release;
        mServer.setDispatcher(this);
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** Base URL of the stand-in, ending with '/'. */
    public String url() {
        return mServer.url("/").toString();
    }

    public void stop() throws IOException {
        mServer.shutdown();
    }

    /** The code last mailed to this address for this code type, or null. */
    public String inbox(String mail, int codeType) {
        return mInbox.get(inboxKey(mail, String.valueOf(codeType)));
    }

    /** Form fields of each request to this path, oldest first. */
    public List<Map<String, String>> received(String path) {
        return mReceived.getOrDefault(path, new ArrayList<>());
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        Map<String, String> form = parseForm(request.getBody().readUtf8());
        mReceived.computeIfAbsent(path, p -> new ArrayList<>()).add(form);
        if (!sign(form).equals(form.get(HttpParamUtils.PARAM_AUTH))) {
            return answer(false, "auth does not match the request", null);
        }
        synchronized (this) {
            switch (path) {
                case "news/api/version/check/android":
                    return update(form);
                case "api/mail/code/jsonp":
                    return mailCode(form);
                case "api/mail/verity/code/jsonp":
                    boolean right = checkCode(form);
                    return answer(right, right ? null : "wrong verification code", null);
                case "api/mail/code/upsert/str/jsonp":
                    return upsert(form);
                case "api/user/login/str/jsonp":
                    return login(form);
                case "app/getui/user/version/information":
                case "api/user/saveApplicationInfo":
                    boolean known = knownUser(form);
                    return answer(known, known ? null : "unknown user", null);
                case "api/google/callback/jsonp":
                    return googleOrder(form);
                default:
                    return new MockResponse().setResponseCode(404);
            }
        }
    }

    private MockResponse update(Map<String, String> form) {
        if (mRelease != null && newer(mRelease.version, form.get(HttpParamUtils.PARAM_VERSION))) {
            return answer(true, null, mRelease);
        }
        return answer(true, null, null);
    }

    private static boolean newer(String release, String installed) {
        String[] a = release.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private MockResponse mailCode(Map<String, String> form) {
        if (isEmpty(form.get("mail")) || isEmpty(form.get("codeType"))) {
            return answer(false, "mail and codeType are required", null);
        }
        mInbox.put(inboxKey(form.get("mail"), form.get("codeType")), String.format("%06d", mRandom.nextInt(1_000_000)));
        return answer(true, null, null);
    }

    private static String inboxKey(String mail, String codeType) {
        return mail + "#" + codeType;
    }

    private boolean checkCode(Map<String, String> form) {
        String code = mInbox.get(inboxKey(form.get("mail"), form.get("codeType")));
        return code != null && code.equals(form.get("code"));
    }

    private MockResponse upsert(Map<String, String> form) {
        if (!checkCode(form)) {
            return answer(false, "wrong verification code", null);
        }
        String mail = form.get("mail");
        Account account = mAccounts.get(mail);
        boolean signUp = String.valueOf(LoginActivity.CODE_TYPE_SIGN_UP).equals(form.get("codeType"));
        if (signUp && account != null) {
            return answer(false, "this account already exists", null);
        }
        if (!signUp && account == null) {
            return answer(false, "no account for this email", null);
        }
        if (account == null) {
            account = newAccount(mail, mail);
        }
        account.password = form.get("password");
        mInbox.remove(inboxKey(mail, form.get("codeType")));
        return answer(true, null, mGson.toJson(account.user));
    }

    private MockResponse login(Map<String, String> form) {
        String id = form.get("authorizationId");
        if (isEmpty(id)) {
            return answer(false, "authorizationId is required", null);
        }
        String source = form.get("authSource");
        Account account;
        if (AUTH_SOURCE_EMAIL.equals(source)) {
            account = mAccounts.get(id);
            if (account == null || !account.password.equals(form.get("password"))) {
                return answer(false, "wrong email or password", null);
            }
        } else if ("5".equals(source) || "4".equals(source)) {
            account = mAccounts.get(source + ":" + id);
            if (account == null) {
                account = newAccount(source + ":" + id, form.getOrDefault("nickName", id));
            }
        } else {
            return answer(false, "unknown authSource", null);
        }
        account.user.token = newToken();
        return answer(true, null, mGson.toJson(account.user));
    }

    private boolean knownUser(Map<String, String> form) {
        for (Account account : mAccounts.values()) {
            if (String.valueOf(account.user.userId).equals(form.get("userId"))
                    && account.user.token.equals(form.get(HttpParamUtils.PARAM_TOKEN))) {
                return true;
            }
        }
        return false;
    }

    private MockResponse googleOrder(Map<String, String> form) {
        String token = form.get("purchaseToken");
        if (isEmpty(token) || isEmpty(form.get("productId")) || isEmpty(form.get("rechargeNumber"))) {
            return answer(false, "purchaseToken, productId and rechargeNumber are required", null);
        }
        if (!mPurchaseTokens.add(token)) {
            return answer(false, "this purchase was credited already", null);
        }
        return answer(true, null, null);
    }

    private Account newAccount(String key, String nickname) {
        Account account = new Account();
        account.user.userId = ++mNextUserId;
        account.user.uid = String.valueOf(account.user.userId);
        account.user.nickname = nickname;
        account.user.token = newToken();
        account.user.regTime = System.currentTimeMillis();
        account.user.isNew = 1;
        mAccounts.put(key, account);
        return account;
    }

    private String newToken() {
        return new BigInteger(128, mRandom).toString(16);
    }

    private MockResponse answer(boolean success, String errorInfo, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("errorCode", success ? "0" : "1");
        body.addProperty("errorInfo", errorInfo);
        body.add("data", mGson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(mGson.toJson(body));
    }

    /** The signature of HttpParamUtils: the non-empty values in key order, the key, md5. */
    private static String sign(Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(form).entrySet()) {
            if (!field.getKey().equals(HttpParamUtils.PARAM_AUTH) && !isEmpty(field.getValue())) {
                text.append(field.getValue());
            }
        }
        text.append(HttpParamUtils.PARAM_KEY_VALUE);
        return MD5Utils.md5(text.toString());
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
