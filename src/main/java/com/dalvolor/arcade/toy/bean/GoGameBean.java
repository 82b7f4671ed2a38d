package com.dalvolor.arcade.toy.bean;

/**
 * 申请开始游戏
 */
public class GoGameBean {

}
