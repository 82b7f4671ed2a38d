/*
 * Stand-in for the ZEGO live video SDK (com.zego.zegoliveroom), a video service that is not
 * rebuilt here; see ZegoLiveRoom for what it does.
 */
package com.zego.zegoliveroom.entity;

/**
 * Only streamID here; the SDK's stream info also names the publishing user and extra info.
 */
public class ZegoStreamInfo {
    public String streamID = "";
}
