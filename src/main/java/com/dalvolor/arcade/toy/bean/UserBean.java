/*
 * User profile and session fields, including token balance, token, ids and new-user flags;
 * Serializable, so it can be put in a Bundle or Intent.
 */
package com.dalvolor.arcade.toy.bean;

import java.io.Serializable;

/**
 * 用户信息类
 */
public class UserBean implements Serializable {
    public int amount;// 代币数量

    public String uid;
    public String avatarPic;// 头像
    public String token;
    public long userId;
    public String nickname;
    public boolean firstFlg;// 是否是首次
    public boolean insert;

    public long regTime;
    public int newPeople;

    public String loginLanguage;
    public int isNew;// 是否是新人
}
