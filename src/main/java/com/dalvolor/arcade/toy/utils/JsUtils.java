/*
 * Holds the message names and markers exchanged between the web page and native code, as plain
 * string constants. Each value has to match exactly what the page sends or expects; the Java names
 * can change freely, but a changed value no longer matches the page.
 */
package com.dalvolor.arcade.toy.utils;

/**
 * JS与Java交互所用标识
 */
public class JsUtils {
    // H5 初始化
    public static final String JS_INIT = "CE_init";
    // H5 登录账号
    public static final String JS_LOGIN = "CE_Login";
    // H5 购买
    public static final String JS_PAY = "CE_Pay";
    // H5 进入游戏地址
    public static final String JS_GO_UNITY_GAME = "CE_Go_Unity_Game";
    // H5 联系客服
    public static final String JS_GO_CUSTOMER_SERVICE = "CE_Go_Customer_Service";
    // H5 设置状态栏
    public static final String JS_STATUS_BAR = "CE_Config_StatusBar";
    // H5 刷新余额
    public static final String JS_REFRESH_BALANCE = "CE_Refresh_Balance";
    // 保存申请信息
    public static final String JS_SAVE_APPLICATION_INFO = "CE_Save_Application_Info";
    //绑定账号
    public static final String JS_BIND_USER = "CE_Bind_User";
    //显示输入框
    public static final String JS_DISPLAY_INPUT_BOX = "Display_Input_box";
    // 打开WebView
    public static final String JS_OPEN_WEB = "CE_Open_web";
    //彩蛋间
    public static final String JS_POOR_EGG_PL = "CE_Egg_Play";
    /**
     * Recharge counterpart of the egg-room play message above.
     */
    public static final String JS_POOR_EGG_RE = "CE_Egg_Recharge";
    //客服弹框地址
    public static final String JS_ECHAT_START = "https://echat.custom.message";
    /**
     * Sits under the customer-service pop-up heading together with the address marker above it.
     */
    public static final String JS_ECHAT_MSG = "echat_msg";
    //登录返回
    public static final String JS_LOGIN_RESULT = "APP_login_callback";
    //显示谷歌评论弹框
    public static final String JS_SHOW_GOOGLE_REVIEW = "CE_Show_Google_Review";
    //事件日志
    public static final String JS_EVENT = "CE_Event_Log";
    //屏幕常亮
    public static final String JS_KEEP_SCREEN_ON = "Keep_Screen_On";
}
