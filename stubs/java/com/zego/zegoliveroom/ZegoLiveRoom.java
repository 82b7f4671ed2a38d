/*
 * Stand-in for the ZEGO live video SDK (com.zego.zegoliveroom), a video service that is not
 * rebuilt here. initSDK accepts a positive app id and a non-empty sign; loginRoom answers 0 with
 * no streams; startPlayingStream reports the stream playing and its view's size through the player
 * callback; takeSnapshotOfStream answers a plain bitmap of the view's size; stopPlayingStream and
 * unInitSDK release. Answers come on the main thread, as the SDK's do.
 */
package com.zego.zegoliveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.Map;

public class ZegoLiveRoom {

    private static final String TAG = "ZegoLiveRoom";
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, View> mPlaying = new HashMap<>();
    private IZegoLivePlayerCallback mPlayerCallback;
    private boolean mInited;

    /**
     * Ignores the flag, while the ZEGO SDK uses it to choose its test or live environment.
     */
    public static void setTestEnv(boolean testEnv) {
    }

    public static void setConfig(String config) {
        Log.i(TAG, "config " + config);
    }

    public static void setUser(String userID, String userName) {
        Log.i(TAG, "user " + userID + " " + userName);
    }

    public static void requireHardwareEncoder(boolean require) {
    }

    public static void requireHardwareDecoder(boolean require) {
    }

    public boolean initSDK(long appID, byte[] appSign, Context context) {
        mInited = appID > 0 && appSign != null && appSign.length > 0;
        return mInited;
    }

    public boolean unInitSDK() {
        mPlaying.clear();
        mPlayerCallback = null;
        mInited = false;
        return true;
    }

    /**
     * Ignores the config, while the ZEGO SDK applies it to the video it publishes.
     */
    public void setAVConfig(ZegoAvConfig config) {
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        mPlayerCallback = callback;
    }

    public void enableRateControl(boolean enable) {
    }

    public void enableSpeaker(boolean enable) {
        Log.i(TAG, "speaker " + enable);
    }

    public boolean setViewMode(int mode, String streamID) {
        return streamID != null;
    }

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        mMain.post(() -> callback.onLoginCompletion(mInited ? 0 : -1, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean startPlayingStream(String streamID, Object view) {
        if (streamID == null || !(view instanceof View)) {
            return false;
        }
        View target = (View) view;
        mPlaying.put(streamID, target);
        mMain.post(() -> {
            if (mPlayerCallback != null && mPlaying.get(streamID) == target) {
                mPlayerCallback.onPlayStateUpdate(0, streamID);
                mPlayerCallback.onVideoSizeChangedTo(streamID, target.getWidth(), target.getHeight());
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return mPlaying.remove(streamID) != null;
    }

    public boolean takeSnapshotOfStream(String streamID, IZegoSnapshotCompletionCallback callback) {
        View view = mPlaying.get(streamID);
        if (view == null) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        mMain.post(() -> callback.onZegoSnapshotCompletion(bitmap));
        return true;
    }
}
