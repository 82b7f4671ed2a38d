/*
 * Sends the FCM client ID to the server for the logged-in user, remembering the last user ID and
 * ID sent so the same pair is not sent twice. The no-argument form reads the stored ID and passes
 * it on. The one-argument form compares the pair, stores it before making the request, and clears
 * the stored ID if the request fails so a later call retries.
 */
package com.dalvolor.arcade.toy.utils;

import android.text.TextUtils;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：FCM 绑定消息 cid 给后台
 */
public class FCMUtils {

    public static void bindFCM(String clid) {
        CEApp ceApp = CEApp.getInstance();

        String userId = PoorEggUsUtils.getUserId(ceApp);
        // Nothing is sent without a logged-in user ID, and the stored pair is left as it was.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String lastUserId = SPUtil.getString(ceApp, SPKeyUtils.SP_EDEN_FCM_USER_ID_LAST);
        String lastToken = SPUtil.getString(ceApp, SPKeyUtils.SP_EDEN_FCM_TOKEN_LAST);
        // Both the user and the ID must match to skip, so a new login or a changed ID sends again.
        if (TextUtils.equals(lastUserId, userId) && TextUtils.equals(lastToken, clid)) {
            Log.e("bindFCM", "两次的 ID 一致");
            return;
        }
        Log.e("bindFCM", "两次的 ID 不一致");
        // Saved before the request completes, which is why onFailed must clear the stored ID.
        SPUtil.setString(ceApp, SPKeyUtils.SP_EDEN_FCM_USER_ID_LAST, userId);
        SPUtil.setString(ceApp, SPKeyUtils.SP_EDEN_FCM_TOKEN_LAST, clid);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("cid", clid);
        paramMap.put("userId", userId);
        paramMap.put("token", PoorEggUsUtils.getToken(ceApp));
        HttpUtils.getApi().bindFCM(HttpParamUtils.getParamMap(ceApp, paramMap))
                .compose(ThreadUtils.io2Main())
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailed() {
                        // Not bound after all, so the next call sends the token again.
                        SPUtil.setString(ceApp, SPKeyUtils.SP_EDEN_FCM_TOKEN_LAST, "");
                    }
                });
    }

    public static void bindFCM() {
        CEApp ceApp = CEApp.getInstance();
        String clid = SPUtil.getString(ceApp, SPKeyUtils.SP_EDEN_FCM);
        // An empty or missing stored ID means there is nothing to bind yet.
        if (!TextUtils.isEmpty(clid)) {
            bindFCM(clid);
        }
    }
}
