/*
 * Formats epoch milliseconds through a per-pattern cache of SimpleDateFormat objects. It also uses
 * the yyyy-MM-dd day string to record, per user ID, whether something already happened today.
 * isSameDay reads the stored day and setDayRecord writes today's, both under the key from
 * SPKeyUtils.getKeyBindUser, so calling isSameDay before setDayRecord gives a once-a-day check.
 */
package com.dalvolor.arcade.toy.update;

import android.text.TextUtils;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 描述：时间工具，主要是负责获取当前时间；以及与sp交互
 */
public class DateUtils {

    /**
     * Each format is built with the default locale at the moment its pattern is first requested,
     * then reused, so a later locale change does not reach it.
     */
    private static HashMap<String, SimpleDateFormat> sFormats = new HashMap<>();
    public static final String YMD = "yyyy-MM-dd";

    public static String format(long currentTimeMillis, String pattern) {
        Date date = new Date(currentTimeMillis);
        return getDateFormat(pattern).format(date);
    }

    private static SimpleDateFormat getDateFormat(String pattern) {
        if (sFormats.containsKey(pattern)) return sFormats.get(pattern); //直接取以前创建的
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        sFormats.put(pattern, format);
        return format;
    }

    public static boolean isSameDay(String userId) {
        String curDayTime = DateUtils.format(System.currentTimeMillis(), YMD);
        String lastTime = SPUtil.getString(CEApp.getInstance(), SPKeyUtils.getKeyBindUser(userId));
        // True only when the stored string equals today's formatted date; any other stored string
        // gives false.
        return TextUtils.equals(lastTime, curDayTime);
    }

    public static void setDayRecord(String userId) {
        String curDayTime = DateUtils.format(System.currentTimeMillis(), DateUtils.YMD);
        SPUtil.setString(CEApp.getInstance(), SPKeyUtils.getKeyBindUser(userId), curDayTime);
    }

}
