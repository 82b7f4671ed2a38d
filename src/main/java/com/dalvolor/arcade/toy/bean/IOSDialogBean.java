package com.dalvolor.arcade.toy.bean;

import com.dalvolor.arcade.toy.utils.DialogUtils;

/**
 * 仿IOS弹框类
 */
public class IOSDialogBean {

    /** 消息 */
    public String content;

    /** 积极的文本 */
    public String pos;

    /** 否定的文本 */
    public String nev;

    /** 点击积极文字后的监听 */
    public DialogUtils.OnClickListener posClickListener;

    /** 点击否定文字后的监听 */
    public DialogUtils.OnClickListener nevClickListener;

    /** 是否点击任一按钮后自动销毁dialog */
    public boolean autoDismiss = true;

    /** 标题 */
    public String title;
}
