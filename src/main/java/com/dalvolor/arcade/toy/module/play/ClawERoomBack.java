/*
 * Implements every IZegoRoomCallback method with an empty body, so subclasses override only the
 * events they need; GameUtils and ClawEPlayImp override onStreamUpdated alone.
 */
package com.dalvolor.arcade.toy.module.play;

import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class ClawERoomBack implements IZegoRoomCallback {
    @Override
    public void onDisconnect(int errorCode, String roomId) {

    }

    @Override
    public void onKickOut(int reason, String roomId, String customReason) {

    }

    @Override
    public void onReconnect(int errorCode, String roomId) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomId) {

    }

    /**
     * Empty here; GameUtils installs a subclass that forwards this event to whichever
     * ClawERoomBack was last passed to setRoomBack.
     */
    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {

    }

    @Override
    public void onTempBroken(int errorCode, String roomId) {

    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {

    }

    @Override
    public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String roomId) {

    }

    @Override
    public void onTokenWillExpired(String roomId, int remainSeconds) {

    }

    /**
     * Unless a subclass overrides them, fatal errors, disconnects and kick-outs are dropped
     * without any action.
     */
    @Override
    public void onFatalError(int errorCode) {

    }

    @Override
    public void onNetworkQuality(String roomId, int uplinkQuality, int downlinkQuality) {

    }
}
