/*
 * Stand-in for the ZEGO live video SDK (com.zego.zegoliveroom), a video service that is not
 * rebuilt here; see ZegoLiveRoom for what it does.
 */
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {
    public final int level;

    public ZegoAvConfig(int level) {
        this.level = level;
    }
}
