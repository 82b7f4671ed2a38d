/*
 * Wraps one shared live-room SDK object behind a lazily created singleton. initSdk sets the SDK
 * user and initialises the SDK with an app id remembered through SPUtil, initialising again when a
 * different id arrives. It installs a room callback that forwards stream updates to the listener
 * given to setRoomBack. Encoder, decoder and rate-control flags are kept here so that hardware
 * encoding and rate control are not both switched on by these setters. startPlaying attaches a
 * view and a PlayListener to a stream.
 */
package com.dalvolor.arcade.toy.module.play;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.dalvolor.arcade.toy.utils.Log;
import com.dalvolor.arcade.toy.utils.PoorEggUsUtils;
import com.dalvolor.arcade.toy.utils.SPKeyUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class GameUtils {
    public static int clawEWi;
    public  static int clawEHe;
    private boolean hardwareEncoder = false;
    private boolean hardwareDecoder = false;
    private boolean rateControl = false;
    private ZegoLiveRoom liveRoom = new ZegoLiveRoom();
    private static GameUtils instance;
    private boolean sdkInited;
    /**
     * Target of forwarded stream updates; while null they are dropped.
     */
    private ClawERoomBack roomBack;

    /**
     * Created on the first call; every later call returns the same object and therefore the same
     * liveRoom.
     */
    public static GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
        return instance;
    }

    public void setRoomBack(ClawERoomBack roomBack) {
        this.roomBack = roomBack;
    }

    public void initSdk(Context context,long appid,byte[] bytes) {


        // An app id of 0 keeps the stored one. For example, with 100 stored, passing 200 stores
        // 200 and uninitialises so the code below initialises with 200. Passing 0 or 100 uses 100
        // and returns early if already initialised.
        long sappid = SPUtil.getLong(context, SPKeyUtils.SP_PLAY_ID);
        if(appid!=0&&sappid!= appid){
            SPUtil.setLong(context,SPKeyUtils.SP_PLAY_ID,appid);
            unInitSdk();
        }else {
            appid = sappid;
        }
        if (sdkInited) {
            return;
        }
        Log.v("clawE", "clawE"+":i"+appid);
        ZegoLiveRoom.setTestEnv(false);
        ZegoLiveRoom.setConfig("prefer_play_ultra_source=1");
        setUser(context);

        // On failure sdkInited stays false, so the next initSdk call tries again.
        boolean inited = liveRoom.initSDK(appid, bytes, context);
        if (!inited) {
            Log.e("clawE", "clawE"+" fail");
        } else {
            ZegoAvConfig zegoAvConfig = new ZegoAvConfig(3);
            liveRoom.setAVConfig(zegoAvConfig);
            enableHardwareEncoder(hardwareEncoder);
            enableHardwareDecoder(hardwareDecoder);
            enableRateControl(rateControl);
            // It forwards only onStreamUpdated and reads roomBack when the event arrives, so
            // setRoomBack can switch listeners without touching the SDK.
            liveRoom.setZegoRoomCallback(new ClawERoomBack() {
                @Override
                public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
                    if (roomBack != null) {
                        roomBack.onStreamUpdated(type, streamList, roomId);
                    }
                }
            });
            sdkInited = true;
        }



    }

   /**
    * Uses the stored user id with the name "Android_<id>", so id "42" gives "Android_42". Without
    * an id, the current time in milliseconds becomes the id and the name becomes "Android_-<ms>".
    */
   public void setUser(Context context){
       String id = PoorEggUsUtils.getUserId(context);
       String name = "Android_" + id;
       if (TextUtils.isEmpty(id)) {
           long ms = System.currentTimeMillis();
           id = ms + "";
           name = "Android_" + "-" + ms;
       }
       ZegoLiveRoom.setUser(id, name);
   }
    /**
     * Clears sdkInited before calling unInitSDK and ignores its exceptions, so the next initSdk
     * always initialises again.
     */
    public  void unInitSdk() {
        sdkInited=false;
        try{
            liveRoom.unInitSDK();
        }catch (Exception e){

        }

    }

    private GameUtils() {
    }

    public ZegoLiveRoom getLiveRoom() {
        return liveRoom;
    }

    /**
     * Enabling the hardware encoder turns rate control off first, and enableRateControl does the
     * reverse; disabling either one leaves the other unchanged.
     */
    public void enableHardwareEncoder(boolean enable) {
        if (enable) {
            if (rateControl) {
                rateControl = false;
                liveRoom.enableRateControl(false);
            }
        }
        hardwareEncoder = enable;
        ZegoLiveRoom.requireHardwareEncoder(hardwareEncoder);

    }

    public void enableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
        ZegoLiveRoom.requireHardwareDecoder(hardwareDecoder);
    }

    public void enableRateControl(boolean enable) {
        if (enable) {
            if (hardwareEncoder) {
                hardwareEncoder = false;
                ZegoLiveRoom.requireHardwareEncoder(false);
            }
        }
        rateControl = enable;
        liveRoom.enableRateControl(rateControl);
    }

    public void enableSpeaker(boolean enable) {
        liveRoom.enableSpeaker(enable);
    }

    /**
     * scaleToFill picks the view mode, applied before playing and again when the stream reports
     * state 0. Each call installs a new player callback on the shared room. That callback forwards
     * video-size changes to listener without checking streamID and sends any nonzero state to
     * onError with the stream id as msg. A null listener drops both.
     */
    public void startPlaying(SurfaceView view, boolean scaleToFill, boolean bKM, String streamId, PlayListener listener) {

        liveRoom.setViewMode(scaleToFill ? 2 : 1, streamId);
        liveRoom.startPlayingStream(streamId, view);
        liveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int i, String streamId) {
                if (i == 0) {

                    liveRoom.setViewMode(scaleToFill ? 2 : 1, streamId);
                } else {
                    if (listener != null) {
                        listener.onError(i,streamId);
                    }
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
            }

        });
    }


    /**
     * ClawEPlayImp treats onVideoSizeChanged as the sign that a stream is showing video.
     */
    public interface PlayListener {
        void onVideoSizeChanged(int width,int height);

        void onError(int errorCode, String msg);
    }
}
