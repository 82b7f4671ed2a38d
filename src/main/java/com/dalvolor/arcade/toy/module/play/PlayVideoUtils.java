package com.dalvolor.arcade.toy.module.play;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.MainActivity;
import com.dalvolor.arcade.toy.utils.DataUtils;
import com.dalvolor.arcade.toy.utils.DpUtils;
import com.dalvolor.arcade.toy.utils.Log;
import com.dalvolor.arcade.toy.utils.RouterWebView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the video player behind a web page: the page calls the bridge handlers registered here to
 * start, switch, mute, snapshot and release the stream, and the "use_media" answer goes back
 * through a single stored callback.
 */
public class PlayVideoUtils {

    /**
     * Rotation value passed to the player when the page asks for "fullscreen"; any other ratio
     * uses 0.
     */
    public static final int Push_Video = 5;
    private final FrameLayout clawEPly;
    private final MainActivity clawEAct;
    private final View headView;
    private final RouterWebView clawEWe;
    public ClawEPlayMain clawEPa;
    private int clawERoi;
    private int clawERot = 0;
    private String clawEPid;
    private boolean initVideo;
    private String videoRatio;
    private boolean mute;
    /**
     * Pending "use_media" callback; initBack answers it once and clears it, so later results are
     * dropped until the page asks again.
     */
    private CallBackFunction initFunction;

    public PlayVideoUtils(FrameLayout clawEPly, View headView, MainActivity clawEAct, RouterWebView clawEWe) {
        this.clawEPly = clawEPly;
        this.clawEAct = clawEAct;
        this.headView = headView;
        this.clawEWe = clawEWe;
    }

    /**
     * Builds a new player view and adds it to the container each call, first destroying and
     * removing the player of an earlier room.
     */
    public void initVideo() {
        if (clawEPa != null) {
            clawEPa.clawEDe();
            clawEPly.removeAllViews();
        }
        ClawEPlayImp playView = new ClawEPlayImp(clawEAct);
        clawEPa = playView;
        clawEPly.addView(playView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        clawEPa.clawEIn(clawERot, clawERoi);

        initListener();
    }


    private void initListener() {
        // A result of 0 marks the player ready so a repeat request for the same room answers at
        // once; any result is reported back to the page.
        clawEPa.clawEBas(result -> {
            if (result == 0) {
                initVideo = true;
                if (clawEPa != null) {
                    clawEPa.clawEVco();
                }
                try {
                    // Applies the mute flag stored from the last "use_media" request; a speaker
                    // failure must not stop the result from reaching the page.
                    GameUtils.getInstance().enableSpeaker(!mute);
                } catch (Exception ignore) {
                }
            }
            initBack(result);
        });
    }

    /**
     * Registers "use_media" and then the remaining media handlers; call once per web view.
     */
    public void initOutJs() {
        clawEWe.registerHandler("use_media", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // the payload carries the video credentials, so it is not logged
                Log.e("PlayVideoUtils", "_use_media");
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // Stored before parsing so every failure path below can still answer the
                        // page through initBack.
                        initFunction = function;
                        PlayBean inBean = CEApp.getGson().fromJson(data, PlayBean.class);
                        if (inBean != null) {
                            videoRatio = inBean.videoRatio;
                            // Rotation must be set before initVideo and setVideoTypeView, which
                            // both read it.
                            clawERot = "fullscreen".equals(videoRatio) ? Push_Video : 0;
                            PlayInBean clawEIBe = inBean.data;
                            if (clawEIBe == null) {
                                initBack(1);
                                return;
                            }
                            // Same room with a ready player: answer success without rebuilding the
                            // view or reconnecting.
                            if (clawERoi == clawEIBe.roomId && initVideo) {
                                initBack(0);
                                return;
                            }
                            clawERoi = clawEIBe.roomId;
                            clawEPid = clawEIBe.streamRoomId;
                            // Throws on a missing or non-numeric id; the catch below then answers
                            // 1.
                            long sdkAppID = Long.parseLong(DataUtils.clawEDes(clawEIBe.videoAppId));
                            if (sdkAppID <= 0) {
                                initBack(1);
                                return;
                            }
                            mute = inBean.mute;
                            // Room, stream id and mute are assigned first because the player setup
                            // and its ready listener read them.
                            initVideo();
                            setVideoTypeView();

                            String userSig = DataUtils.clawEDes(clawEIBe.videoSecret);
                            GameUtils.getInstance().clawEIn(clawEAct, sdkAppID, ClawEDecUtils.clawEHeb(userSig));

                            // Without a stream id the player is built but never started, so the
                            // page is told it failed.
                            if (!TextUtils.isEmpty(clawEPid) && clawEPa != null) {
                                String streamType = inBean.liveType == 1 ? "live" : String.valueOf(inBean.streamType);
                                clawEPa.clawEStr(clawEPid, streamType);
                            } else {
                                initBack(1);
                            }
                        }
                    }
                } catch (Exception ignore) {
                    // Any parse, decode or setup error is reported to the page as result 1.
                    initBack(1);
                }
            }
        });
        initVideoJs();
    }

    /**
     * Sends {"result": n, "data": ""} where 0 means ready and 1 failure; does nothing when no
     * request is pending.
     */
    private void initBack(int result) {
        if (initFunction != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("result", result);
                json.put("data", "");
                initFunction.onCallBack(json.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            } finally {
                // Cleared even if the callback throws, so one request never gets two answers.
                initFunction = null;
            }
        }
    }

    private void initVideoJs() {
        clawEWe.registerHandler("release_media", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_release_media===" + data);
                // Cleared first so the next "use_media" for the same room rebuilds the player
                // instead of reporting success.
                initVideo = false;
                if (clawEPa != null) {
                    clawEPa.clawEDe();
                    clawEPly.removeAllViews();
                    GameUtils.getInstance().clawERes();
                    clawEPa = null;
                }
            }
        });
        clawEWe.registerHandler("switch_view", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_switch_view===" + data);
                // Expects {"side": n}; 0 picks one view, any other value the other.
                if (!TextUtils.isEmpty(data) && clawEPa != null) {
                    try {
                        JSONObject json = new JSONObject(data);
                        int side = json.getInt("side");
                        if (side == 0) {
                            clawEPa.clawESof();
                        } else {
                            clawEPa.clawESen();
                        }
                    } catch (JSONException ignore) {
                    }
                }
            }
        });
        clawEWe.registerHandler("toggle_mute", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_toggle_mute===" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        // Does not update the stored mute field, so a later player start reapplies
                        // the mute from the last "use_media" request.
                        boolean mute = json.getBoolean("mute");
                        GameUtils.getInstance().enableSpeaker(!mute);
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        clawEWe.registerHandler("snapshot", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_snapshot===" + data);
                if (clawEPa != null) {
                    clawEPa.getCurImageBase64(function);
                } else {
                    ClawEPlayImp.snapshotFailed(function);
                }
            }
        });
    }

    /**
     * Fullscreen fills the parent and hides the header; otherwise height follows the ratio (3:4 by
     * default) and the header spans status bar plus 56dp. Assumes the container sits in a
     * ConstraintLayout.
     */
    private void setVideoTypeView() {
        if (clawEPly == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clawEPly.getLayoutParams();
        if (clawERot == Push_Video) {
            layoutParams.dimensionRatio = null;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            headView.setVisibility(View.GONE);
        } else {
            layoutParams.dimensionRatio = TextUtils.isEmpty(videoRatio) ? "3:4" : videoRatio;
            // Height 0 lets ConstraintLayout size the view from dimensionRatio.
            layoutParams.height = 0;

            headView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams headParams = (ViewGroup.MarginLayoutParams) headView.getLayoutParams();
            headParams.height = MainActivity.getStatusBarHeight(clawEAct) + DpUtils.dp2px(clawEAct, 56.0F);
            headView.setLayoutParams(headParams);
        }
        clawEPly.setLayoutParams(layoutParams);
    }

    public void onResume() {
        if (clawEPa != null) {
            clawEPa.clawERe();
        }

    }

    public void onPause() {
        if (clawEPa != null) {
            clawEPa.clawEPa();
        }
    }

}
