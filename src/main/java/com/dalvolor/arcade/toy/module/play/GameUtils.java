package com.dalvolor.arcade.toy.module.play;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.dalvolor.arcade.toy.utils.Log;
import com.dalvolor.arcade.toy.utils.PoorEggUsUtils;
import com.dalvolor.arcade.toy.utils.SPUtil;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class GameUtils {
    public static int clawEWi;
    public  static int clawEHe;
    private boolean clawEEnc = false;
    private boolean clawEDec = false;
    private boolean clawECon = false;
    private ZegoLiveRoom clawERo = new ZegoLiveRoom();
    private static GameUtils instance;
    private boolean clawEIn;
    private ClawERoomBack roomBack;

    public static GameUtils getInstance() {
        if (instance == null) {
            instance = new GameUtils();
        }
        return instance;
    }

    public void setRoomBack(ClawERoomBack roomBack) {
        this.roomBack = roomBack;
    }

    public void clawEIn(Context context,long appid,byte[] bytes) {


        long sappid = SPUtil.getLo(context, "SP_PLAY_ID");
        if(appid!=0&&sappid!= appid){
            SPUtil.setLo(context,"SP_PLAY_ID",appid);
            clawERes();
        }else {
            appid = sappid;
        }
        if (clawEIn) {
            return;
        }
        Log.v("clawE", "clawE"+":i"+appid);
        ZegoLiveRoom.setTestEnv(false);
        ZegoLiveRoom.setConfig("prefer_play_ultra_source=1");
        clawEInu(context);

        boolean inited = clawERo.initSDK(appid, bytes, context);
        if (!inited) {
            Log.e("clawE", "clawE"+" fail");
        } else {
            ZegoAvConfig zegoAvConfig = new ZegoAvConfig(3);
            clawERo.setAVConfig(zegoAvConfig);
            clawEUen(clawEEnc);
            clawEDec(clawEDec);
            clawECon(clawECon);
            clawERo.setZegoRoomCallback(new ClawERoomBack() {
                @Override
                public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
                    if (roomBack != null) {
                        roomBack.onStreamUpdated(type, streamList, roomId);
                    }
                }
            });
            clawEIn = true;
        }



    }

   public void clawEInu(Context context){
       String id = PoorEggUsUtils.poorEggUsId(context);
       String name = "Android_" + id;
       if (TextUtils.isEmpty(id)) {
           long ms = System.currentTimeMillis();
           id = ms + "";
           name = "Android_" + "-" + ms;
       }
       ZegoLiveRoom.setUser(id, name);
   }
    public  void clawERes() {
        clawEIn=false;
        try{
            clawERo.unInitSDK();
        }catch (Exception e){

        }

    }

    private GameUtils() {
    }

    public ZegoLiveRoom clawEGzn() {
        return clawERo;
    }

    public void clawEUen(boolean enable) {
        if (enable) {
            if (clawECon) {
                clawECon = false;
                clawERo.enableRateControl(false);
            }
        }
        clawEEnc = enable;
        ZegoLiveRoom.requireHardwareEncoder(clawEEnc);

    }

    public void clawEDec(boolean enable) {
        clawEDec = enable;
        ZegoLiveRoom.requireHardwareDecoder(clawEDec);
    }

    public void clawECon(boolean enable) {
        if (enable) {
            if (clawEEnc) {
                clawEEnc = false;
                ZegoLiveRoom.requireHardwareEncoder(false);
            }
        }
        clawECon = enable;
        clawERo.enableRateControl(clawECon);
    }

    public void enableSpeaker(boolean enable) {
        clawERo.enableSpeaker(enable);
    }

    public void clawEPly(SurfaceView view, boolean clawEAr, boolean bKM, String clawELuid, ClawEPal clawEPl) {

        clawERo.setViewMode(clawEAr ? 2 : 1, clawELuid);
        clawERo.startPlayingStream(clawELuid, view);
        clawERo.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int i, String streamId) {
                if (i == 0) {

                    clawERo.setViewMode(clawEAr ? 2 : 1, streamId);
                } else {
                    if (clawEPl != null) {
                        clawEPl.clawEEr(i,streamId);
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
                if (clawEPl != null) {
                    clawEPl.clawECmp(width, height);
                }
            }

        });
    }


    public interface ClawEPal {
        void clawECmp(int width,int height);

        void clawEEr(int errorCode, String msg);
    }
}
