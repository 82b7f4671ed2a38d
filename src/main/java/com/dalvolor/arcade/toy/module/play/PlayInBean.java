/*
 * Serializable stream room id, video app id and secret, and numeric room id.
 */
package com.dalvolor.arcade.toy.module.play;

import java.io.Serializable;

public class PlayInBean implements Serializable {

    public String streamRoomId;
    public String videoAppId;
    public String videoSecret;
    public int roomId;
}
