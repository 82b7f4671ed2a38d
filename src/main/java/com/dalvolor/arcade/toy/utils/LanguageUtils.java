/*
 * Keeps the app's chosen language and region as two SharedPreferences strings and applies them to
 * a context's Resources. changeLanguage and saveLanguageSetting write the pair; attachBaseContext
 * and onApplicationActivityCreated read it back and push it through setAppLanguage. The activity
 * path first asks isSameWithSetting and skips the update when the pair is already active.
 * getCurrentLanguage reports a tag such as "en-US", while setConfiguration ignores the saved pair
 * and applies the system's preferred locale instead.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalvolor.arcade.toy.CEApp;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Tag strings in the language-region form that getCurrentLanguage returns.
     */
    public static final String ZH_CN = "zh-CN";
    public static final String ZH_TW = "zh-TW";
    public static final String EN_US = "en-US";
    public static final String PT_PT = "pt-PT";

    /**
     * Keys for the saved language code and region code, stored as separate SPUtil entries.
     */
    private static final String kEY_S_LANGUAGE = "kEY_S_LANGUAGE";
    private static final String kEY_S_AREA = "kEY_S_AREA";

    /**
     * 当前语言
     */
    public static String getCurrentLanguage() {
        CEApp instance = CEApp.getInstance();
        if (null == instance) return EN_US;
        // Unset keys read back as empty strings, so with nothing saved the joined value is exactly
        // "-" and the app locale is used instead; a single saved part keeps its lone form, e.g.
        // "zh-".
        String lang = LanguageUtils.getLanguage(instance) + "-" + LanguageUtils.getArea(instance);

        if (TextUtils.equals(lang, "-")) {
            Locale sysLocale = getAppLocale(instance);
            lang = sysLocale.getLanguage() + "-" + sysLocale.getCountry();
        }
        // Two tags are normalised: "zh-HK" becomes "zh-TW", and any tag starting with "en", such
        // as "en-GB", becomes "en-US".
        if (TextUtils.equals(lang, "zh-HK")) {
            lang = ZH_TW;
        } else if (lang.startsWith("en")) {
            lang = EN_US;
        }
        return lang;
    }

    private static String getLanguage(Context context) {
        return SPUtil.getString(context, kEY_S_LANGUAGE);
    }

    private static String getArea(Context context) {
        return SPUtil.getString(context, kEY_S_AREA);
    }

    public static Locale getAppLocale(Context context) {
        if (null == context) return new Locale("en", "US");


        // From Android N the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }

    }

    public static void onApplicationActivityCreated(Activity activity) {
        String language = LanguageUtils.getLanguage(activity);
        String area = LanguageUtils.getArea(activity);
        // The saved locale is applied only when both parts are saved and differ from the active
        // locale.
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(area) && !isSameWithSetting(activity))
            setAppLanguage(activity, new Locale(language, area));
    }

    /**
     * 当前语言是否与保存的设置一致
     */
    public static boolean isSameWithSetting(Context context) {
        Locale locale = getAppLocale(context);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String savedLanguage = getLanguage(context);
        String savedArea = getArea(context);
        // Exact string comparison, so with nothing saved the empty values never match a real
        // locale and the result is false.
        return language.equals(savedLanguage) && country.equals(savedArea);
    }

    /**
     * 保存语言和地区到SharedPreferences中
     */
    public static void saveLanguageSetting(Context context, Locale locale) {
        SPUtil.setString(context, kEY_S_LANGUAGE, locale.getLanguage());
        SPUtil.setString(context, kEY_S_AREA, locale.getCountry());
    }

    /**
     * 更改语言
     */
    private static void setAppLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();//获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics();//获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration();//获得设置对象
        // Both branches change the configuration object of these Resources and then call
        // updateConfiguration, so the locale takes effect in place on this context's Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            context.createConfigurationContext(config);
            resources.updateConfiguration(config, dm);
        } else {
            config.setLocale(locale);
            resources.updateConfiguration(config, dm);
        }
    }

    /**
     * APP 切换语言
     */
    public static Context attachBaseContext(Context context) {
        String language = getLanguage(context);
        String area = getArea(context);
        // Without a complete saved pair the resources are left alone; in every case the same
        // context object comes back.
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(area)) return context;
        Locale locale = new Locale(language, area);
        setAppLanguage(context, locale);
        return context;
    }

    public static void setConfiguration(Context context) {
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        Locale targetLocale = LanguageUtils.getSysPreferredLocale();
        Configuration configuration = appContext.getResources().getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(targetLocale));
            configuration.setLocale(targetLocale);
        } else {
            configuration.setLocale(targetLocale);
        }
        Resources resources = appContext.getResources();//获得res资源对象
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Locale getSysPreferredLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    /*
    切换语言
     */
    public static void changeLanguage(Context context, String language, String area) {
        // Clearing both parts stores empty strings and leaves the current resources unchanged; any
        // other input is applied at once and saved, even when one part is empty.
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(area)) {
            SPUtil.setString(context, kEY_S_LANGUAGE, "");
            SPUtil.setString(context, kEY_S_AREA, "");
        } else {
            Locale locale = new Locale(language, area);
            setAppLanguage(context, locale);
            saveLanguageSetting(context, locale);
        }
    }
}
