package com.dalvolor.arcade.toy.module.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.dalvolor.arcade.toy.utils.DataUtils;
import com.dalvolor.arcade.toy.utils.Log;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zego.zegoliveroom.callback.IZegoSnapshotCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ClawEPlayImp extends ClawEPlayMain {
    private boolean clawTo = true;
    private  boolean clawPlayStr;


    private  String clawStreamId;

    public ClawEPlayImp(Context context) {
        super(context);
    }

    @Override
    public void clawEIn(int t, int i) {
        ClawERtp = t;
        ClawERid = i;
        ClawEFirst = new SurfaceView(ClawECon);
        ClawESec = new SurfaceView(ClawECon);
        ClawEUn = new LayoutParams(1, 1);
        ClawESh = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(ClawEFirst, ClawESh);
        addView(ClawESec, ClawEUn);
        ClawEFirst.setVisibility(View.GONE);
        ClawESec.setVisibility(View.GONE);
        GameUtils.getInstance().setRoomBack(new ClawERoomBack() {
            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {
                Log.v("ClawEPlayImp", "onStreamUpdated:" + s + "==" + zegoStreamInfos.length);
                if (zegoStreamInfos.length > 0) {
                    clawTo = false;
                    clawEZst(zegoStreamInfos);
                }
            }
        });
    }

    @Override
    public void clawEStr(String clawERid, String mode) {
        Log.v("ClawEPlayImp", "clawEStr:" + clawERid + "==" + mode);
        if ("live".equals(mode)) {
            // role 2: join the room as audience
            GameUtils.getInstance().clawEGzn().loginRoom(clawERid, 2, (i, zegoStreamInfos) -> {
                if (ClawECon != null && i == 0) {
                    clawPlayStr = true;
                    GameUtils.getInstance().clawEPly(ClawEFirst, false, false, clawERid, new GameUtils.ClawEPal() {
                        @Override
                        public void clawECmp(int width, int height) {
                            ClawECop = true;
                            ClawEFid = clawERid;
                            if (ClawEBack != null) {
                                ClawEBack.clawECom(0);
                            }
                        }

                        @Override
                        public void clawEEr(int errorCode, String msg) {
                            if (ClawEBack != null) {
                                ClawEBack.clawECom(1);
                            }
                        }
                    });
                } else {
                    if (ClawEBack != null) {
                        ClawEBack.clawECom(1);
                    }
                }
            });

        } else {
            clawStreamId = clawERid;
            GameUtils.getInstance().clawEGzn().loginRoom(clawERid, 2, (i, zegoStreamInfos) -> {
                if (ClawECon != null) {
                    Log.v("ClawEPlayImp", "loginRoom:" + i + "==" + zegoStreamInfos.length);
                    if (i == 0) {
                        if (zegoStreamInfos.length > 0) {
                            clawTo = false;
                            clawEZst(zegoStreamInfos);
                        } else {
                            clawTo = true;
                            clawCheckTos();
                        }
                    } else {
                        if (ClawEBack != null) {
                            ClawEBack.clawECom(1);
                        }
                    }
                }
            });
        }
    }

    private void clawCheckTos() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ClawECon != null && !ClawECon.isFinishing()) {
                    if (clawTo) {
                        if (TextUtils.isEmpty(clawStreamId)) {
                            if (ClawEBack != null) {
                                ClawEBack.clawECom(1);
                            }
                        } else {
                            ZegoStreamInfo[] zegoStreamInfos = new ZegoStreamInfo[1];
                            ZegoStreamInfo info = new ZegoStreamInfo();
                            info.streamID = clawStreamId;
                            zegoStreamInfos[0] = info;
                            clawEZst(zegoStreamInfos);
                        }
                    }
                }
            }
        }, 3000);
    }

    @Override
    public void clawEVco() {
        if (ClawECop) {
            if (ClawEFirst != null) {
                ClawEFirst.setVisibility(View.VISIBLE);
            }
        }
    }


    private void clawEZst(ZegoStreamInfo[] zegoStreamInfos) {
        if (zegoStreamInfos.length > 0) {
            for (ZegoStreamInfo info : zegoStreamInfos) {
                if (!info.streamID.endsWith("_2")) {
                    ClawEFid = info.streamID;
                    ClawECid = ClawEFid;
                    break;
                }
            }
            if (!TextUtils.isEmpty(ClawEFid)&&!clawPlayStr) {
                clawPlayStr = true;
                GameUtils.getInstance().clawEPly(ClawEFirst, false, false, ClawEFid, new ClawELk(this, zegoStreamInfos));
            }
        }
    }

    public static class ClawELk implements GameUtils.ClawEPal {

        private final SoftReference<ClawEPlayImp> clawERe;
        private final ZegoStreamInfo[] clawEZin;

        public ClawELk(ClawEPlayImp clawEPlayImp, ZegoStreamInfo[] zegoStreamInfos) {
            this.clawERe = new SoftReference<>(clawEPlayImp);
            this.clawEZin = zegoStreamInfos;
        }

        @Override
        public void clawECmp(int width, int height) {
            if (clawERe.get() != null) {
                clawERe.get().clawEPcm(clawEZin);
            }
        }

        @Override
        public void clawEEr(int errorCode, String msg) {
            if (clawERe.get() != null && clawERe.get().ClawEBack != null) {
                clawERe.get().ClawEBack.clawECom(1);
            }
        }
    }

    private void clawEPcm(ZegoStreamInfo[] zegoStreamInfos) {
        ClawECop = true;
        if (ClawEBack != null) {
            ClawEBack.clawECom(0);
        }
        if (zegoStreamInfos.length > 1) {
            for (ZegoStreamInfo info : zegoStreamInfos) {
                if (info.streamID.endsWith("_2")) {
                    ClawESid = info.streamID;
                    break;
                }
            }
            if (ClawESec != null) {
                GameUtils.getInstance().clawEPly(ClawESec, false, false, ClawESid, new ClawELis(this));
            }
        }
    }

    public static class ClawELis implements GameUtils.ClawEPal {
        private final SoftReference<ClawEPlayImp> clawERe;

        public ClawELis(ClawEPlayImp clawEPlayImp) {
            this.clawERe = new SoftReference<>(clawEPlayImp);
        }

        @Override
        public void clawECmp(int width, int height) {
            if (clawERe.get() != null) {
                clawERe.get().clawESco();
            }
        }

        @Override
        public void clawEEr(int errorCode, String msg) {
            if (clawERe.get() != null && clawERe.get().ClawEBack != null) {
                clawERe.get().ClawEBack.clawECom(1);
            }
        }
    }

    private void clawESco() {
        if (ClawESec != null) {
            ClawESec.setLayoutParams(ClawEUn);
            ClawESec.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clawESof() {
        ClawESec.setLayoutParams(ClawEUn);
        ClawEFirst.setLayoutParams(ClawESh);
        ClawECid = ClawEFid;
    }

    @Override
    public void clawESen() {
        ClawEFirst.setLayoutParams(ClawEUn);
        ClawESec.setLayoutParams(ClawESh);
        ClawECid = ClawESid;
    }

    @Override
    public void clawERe() {
        GameUtils.getInstance().clawEPly(ClawEFirst, false, false, ClawEFid, null);
        GameUtils.getInstance().clawEPly(ClawESec, false, false, ClawESid, null);
    }


    @Override
    public void clawEPa() {
        try {
            clawESto();

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void clawEDe() {
        try {
            GameUtils.getInstance().setRoomBack(null);
            if (ClawEFirst != null) {
                ClawEFirst.getHolder().getSurface().release();
            }
            if (ClawESec != null) {
                ClawESec.getHolder().getSurface().release();
            }
            ClawEFirst = null;
            ClawESec = null;
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        clawESto();

    }

    private void clawESto() {
        if (ClawEFid != null) {
            GameUtils.getInstance().clawEGzn().stopPlayingStream(ClawEFid);
        }
        if (ClawESid != null) {
            GameUtils.getInstance().clawEGzn().stopPlayingStream(ClawESid);
        }
    }


    @Override
    public void getCurImageBase64(CallBackFunction callBackFunction) {
        boolean taken = GameUtils.getInstance().clawEGzn().takeSnapshotOfStream(ClawECid, new IZegoSnapshotCompletionCallback() {
            @Override
            public void onZegoSnapshotCompletion(Bitmap bitmap) {
                if (bitmap != null) {
                    byte[] bytes = DataUtils.bitmap2Byte(bitmap);
                    String str64 = DataUtils.byte2Base64(bytes);
                    if (callBackFunction != null) {
                        JSONObject resultJson = new JSONObject();
                        JSONObject dataJson = new JSONObject();
                        try {
                            resultJson.put("result", 0);
                            dataJson.put("dataString", str64);
                            resultJson.put("data", dataJson);
                            callBackFunction.onCallBack(resultJson.toString());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                } else {
                    snapshotFailed(callBackFunction);
                }
            }
        });
        if (!taken) {
            snapshotFailed(callBackFunction);
        }
    }

    /** Answers a snapshot request that got no picture, e.g. before the stream plays. */
    static void snapshotFailed(CallBackFunction callBackFunction) {
        if (callBackFunction != null) {
            callBackFunction.onCallBack("{\"result\":1,\"data\":\"\"}");
        }
    }


}
