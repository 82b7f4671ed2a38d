/*
 * Settings shared with the Unity game: language, machine, room, user, token, audio switches and
 * server address.
 */
package com.dalvolor.arcade.toy.bean;

import com.dalvolor.arcade.toy.utils.LanguageUtils;

/**
 * 与Unity交互基类
 */
public class UnityGameBaseBean {
    /**
     * Read when the object is built; a later language change does not update it.
     */
    public String language = LanguageUtils.getCurrentLanguage();
    public long machineId;
    public long roomId;
    public long userId;
    public String token;
    public int bgmSwitch;         // 背景音乐0：关 1：开
    public int soundEffectSwitch; // 音效0：关 1：开
    public String ip;
    public int port;
}
