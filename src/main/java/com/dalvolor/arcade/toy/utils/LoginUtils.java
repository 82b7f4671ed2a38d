/*
 * Limits logins per email address with a sliding one-hour window. Each address's login timestamps
 * are kept as a JSON list of longs in SPUtil under a key built from the address. Expired entries
 * are pruned on every check, and clearCount drops the whole list.
 */
package com.dalvolor.arcade.toy.utils;

import android.text.TextUtils;

import com.dalvolor.arcade.toy.CEApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginUtils {
    //下次登录Email所需要的时间(1小时)
    private static final long NEXT_LOGIN_DURATION = 60 * 60 * 1000;
    //最大登录次数
    public static final int MAX_LOGIN_COUNT = 5;

    /**
     * 一个邮箱 1小时内最多只能登录N次，否则需要等到N次登录时间全部过期，才能重新登录
     *
     * @param isCount 次数是否+1
     * @return 是否达到登录上限，true=达到上限
     */
    public static boolean checkLoginCountOverMaxCount(String email, boolean isCount) {
        CEApp instance = CEApp.getInstance();
        Gson gson = CEApp.getGson();
        String time_count_key = getCountTimeKey(email);
        String time_json = SPUtil.getString(instance, time_count_key);
        List<Long> list = new ArrayList<>();
        if (!TextUtils.isEmpty(time_json)) {
            list.addAll(gson.fromJson(time_json, new TypeToken<List<Long>>() {
            }.getType()));
        }
        //当前时间
        long current = System.currentTimeMillis();
        //超过1小时的直接删除
        if (list.size() != 0) {
            Iterator<Long> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (current - iterator.next() >= NEXT_LOGIN_DURATION) {
                    iterator.remove();
                }
            }
        }
        boolean isOverCount;
        // Counting mode saves the pruned list even when the limit is hit, without adding a
        // timestamp; check-only mode writes nothing. Example: five stamps with the oldest 61
        // minutes ago prune to four, so the login is counted and false is returned.
        if (isCount) {
            //未超过N次，+1返回
            if (list.size() < MAX_LOGIN_COUNT) {
                list.add(current);
                isOverCount = false;
            } else {
                isOverCount = true;
            }
            SPUtil.setString(instance, time_count_key, gson.toJson(list));
        } else {
            //未超过N次，返回
            isOverCount = list.size() >= MAX_LOGIN_COUNT;
        }
        return isOverCount;
    }

    /**
     * 清除次数
     */
    public static void clearCount(String email) {
        SPUtil.remove(CEApp.getInstance(), getCountTimeKey(email));
    }

    private static String getCountTimeKey(String email) {
        return "SP_KEY_EMAIL_LOGIN_COUNT_TIME_" + email;
    }
}
