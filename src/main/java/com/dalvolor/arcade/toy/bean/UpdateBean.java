/*
 * Describes an available update: a force flag, a version, content text, a market string and a url.
 */
package com.dalvolor.arcade.toy.bean;

/**
 * 升级软件基础类
 */
public class UpdateBean {

    public boolean force;

    public String version;

    public String content;

    public String market;

    public String url;

}
