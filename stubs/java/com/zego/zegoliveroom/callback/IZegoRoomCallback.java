/*
 * Stand-in for the ZEGO live video SDK (com.zego.zegoliveroom), a video service that is not
 * rebuilt here; see ZegoLiveRoom for what it does.
 */
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoRoomCallback {
    void onDisconnect(int errorCode, String roomID);

    void onKickOut(int reason, String roomID, String customReason);

    void onReconnect(int errorCode, String roomID);

    void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID);

    void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID);

    void onTempBroken(int errorCode, String roomID);

    void onRecvCustomCommand(String userID, String userName, String content, String roomID);

    void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID);

    void onTokenWillExpired(String roomID, int remainTimeInSecond);

    void onFatalError(int errorCode);

    void onNetworkQuality(String roomID, int uplinkQuality, int downlinkQuality);
}
