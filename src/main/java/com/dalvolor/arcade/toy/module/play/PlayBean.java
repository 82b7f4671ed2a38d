/*
 * Serializable description of what to play, with the stream room details nested in data.
 */
package com.dalvolor.arcade.toy.module.play;

import java.io.Serializable;

public class PlayBean implements Serializable {
    public PlayInBean data;
    public String type;
    public String id;
    public int streamType;
    public int liveType;
    public String videoRatio;
    public boolean mute;

}
