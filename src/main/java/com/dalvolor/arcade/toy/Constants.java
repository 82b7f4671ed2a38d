/*
 * Holds the app-wide keys and web addresses: fixed bundle keys and user-agent suffix as final
 * constants, plus mutable static URL fields with release, preview and debug-test variants next to
 * the active ones.
 */
package com.dalvolor.arcade.toy;

public class Constants {

    public static boolean DEBUG;
    public static final String BUNDLE_DATA = "BUNDLE_DATA";
    public static final String BUNDLE_URL = "BUNDLE_URL";
    public static final String WEB_AGENT_APPEND = ";DalvoLorAndroid";

    public static final String HOME_PAGE_RECHARGE = "unitygame-recharge/";

    /**
     * Not final, so the active base and home page can be reassigned at run time; the defaults
     * match the release values below.
     */
    public static String BASE_URL = "https://m.toyarcade.example/";
    public static String HOME_PAGE = "https://aweb.toyarcade.example/";

    public static String BASE_URL_RELEASE = "https://m.toyarcade.example/";
    public static String HOME_PAGE_RELEASE = "https://aweb.toyarcade.example/";

    public static String BASE_URL_PREVIEW = "https://preweb-m.toyarcade.example/";
    public static String BASE_URL_DEBUG_TEST = "https://new-m.toytest.example/";

    public static String HOME_PAGE_PREVIEW = "https://preweb.toyarcade.example/";
    public static String HOME_PAGE_DEBUG_TEST = "https://new-testweb.toytest.example/";

    public static String POOR_EGG_BH5_URL = "https://h.toyarcade.example";
    public static String POOR_EGG_PUA = "203.0.113.10:30000";
    public static final String POOR_EGG_RES = "@#";
    /**
     * Because the base URL above is not final, this string is built once at class initialization
     * and keeps that value even if the base URL is later reassigned.
     */
    public static final String POOR_EGG_RU = POOR_EGG_BH5_URL + "/arcade_links/gashapon/index.html?language=";
}
