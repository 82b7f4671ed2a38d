/*
 * Data holder that Gson turns into the JSON answer to the page's init call. The constructor fills
 * five fields; MainActivity sets appsFlyerId and idfa afterwards.
 */
package com.dalvolor.arcade.toy.bean;

/**
 * App information the page receives from CE_init.
 */
public class H5InitBean {

    public String version;
    public String language;
    public String market;
    public String packageName;
    public String deviceInformation;
    public String appsFlyerId;
    public String idfa;

    public H5InitBean(String version, String language, String market, String packageName, String deviceInformation) {
        this.version = version;
        this.language = language;
        this.market = market;
        this.packageName = packageName;
        this.deviceInformation = deviceInformation;
    }
}
