/*
 * Connects a web page's JS bridge calls to a native video player placed inside playContainer.
 * initOutJs must run first: it registers "use_media", which parses the request, decrypts the app
 * id and secret, rebuilds the player with initVideo, sets the layout, starts the SDK and then the
 * stream. The other handlers release, switch, mute or snapshot that player. The JS callback of
 * "use_media" is kept in initFunction and answered once through initBack, either at once on an
 * error or a repeated room, or later when the player's callback reports a result. roomId,
 * videoReady, rotation, videoRatio and mute persist between bridge calls.
 */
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

public class PlayVideoUtils {

    public static final int Push_Video = 5;
    private final FrameLayout playContainer;
    private final MainActivity activity;
    private final View headView;
    private final RouterWebView webView;
    /**
     * Null until the first "use_media" and again after "release_media"; every handler and the
     * lifecycle methods check it first.
     */
    public ClawEPlayMain player;
    /**
     * Starts at 0 and is compared with the incoming room so that a repeated request for a room
     * that is already playing skips rebuilding.
     */
    private int roomId;
    private int rotation = 0;
    private String streamRoomId;
    private boolean videoReady;
    private String videoRatio;
    private boolean mute;
    /**
     * Pending reply for the latest "use_media" call; initBack sends on it once and then clears it.
     */
    private CallBackFunction initFunction;

    public PlayVideoUtils(FrameLayout playContainer, View headView, MainActivity activity, RouterWebView webView) {
        this.playContainer = playContainer;
        this.activity = activity;
        this.headView = headView;
        this.webView = webView;
    }

    /**
     * Builds a new player view and adds it to the container each call, first destroying and
     * removing the player of an earlier room.
     */
    public void initVideo() {
        // Any earlier player is torn down and its view removed, so the container holds only the
        // new one.
        if (player != null) {
            player.destroy();
            playContainer.removeAllViews();
        }
        player = new ClawEPlayImp(activity);
        playContainer.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // roomId and rotation must already hold the new request's values here; the "use_media"
        // handler assigns both before it calls initVideo.
        player.init(rotation, roomId);

        initListener();
    }


    private void initListener() {
        // Result 0 marks the video ready, shows it and applies the speaker state from the stored
        // mute flag. Every result, 0 or not, is forwarded to the waiting JS call.
        player.setCallback(result -> {
            if (result == 0) {
                videoReady = true;
                if (player != null) {
                    player.showVideo();
                }
                try {
                    GameUtils.getInstance().enableSpeaker(!mute);
                } catch (Exception ignore) {
                }
            }
            initBack(result);
        });
    }

    public void initOutJs() {
        webView.registerHandler("use_media", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // the payload carries the video credentials, so it is not logged
                Log.e("PlayVideoUtils", "_use_media");
                try {
                    if (!TextUtils.isEmpty(data)) {
                        initFunction = function;
                        PlayBean inBean = CEApp.getGson().fromJson(data, PlayBean.class);
                        if (inBean != null) {
                            videoRatio = inBean.videoRatio;
                            // Only the exact string "fullscreen" selects Push_Video; any other
                            // ratio, or none, gives rotation 0 and the ratio layout in
                            // setVideoTypeView.
                            rotation = "fullscreen".equals(videoRatio) ? Push_Video : 0;
                            PlayInBean playInBean = inBean.data;
                            if (playInBean == null) {
                                initBack(1);
                                return;
                            }
                            // For example, if room 12 is already ready and another request for 12
                            // arrives, the page gets {"result":0,"data":""} and the running player
                            // is kept.
                            if (roomId == playInBean.roomId && videoReady) {
                                initBack(0);
                                return;
                            }
                            roomId = playInBean.roomId;
                            streamRoomId = playInBean.streamRoomId;
                            // A non-numeric decrypted id makes parseLong throw; the catch below
                            // answers with result 1.
                            long sdkAppID = Long.parseLong(DataUtils.decrypt(playInBean.videoAppId));
                            if (sdkAppID <= 0) {
                                initBack(1);
                                return;
                            }
                            mute = inBean.mute;
                            // The player is rebuilt before the SDK is initialised and before start
                            // is called on it.
                            initVideo();
                            setVideoTypeView();

                            String userSig = DataUtils.decrypt(playInBean.videoSecret);
                            GameUtils.getInstance().initSdk(activity, sdkAppID, ClawEDecUtils.hexToBytes(userSig));

                            if (!TextUtils.isEmpty(streamRoomId) && player != null) {
                                // liveType 1 sends "live"; otherwise the numeric streamType is
                                // sent as text, so streamType 2 becomes "2".
                                String streamType = inBean.liveType == 1 ? "live" : String.valueOf(inBean.streamType);
                                player.start(streamRoomId, streamType);
                            } else {
                                // By this point the player and SDK are already set up, but the
                                // page is still told the request failed.
                                initBack(1);
                            }
                        }
                    }
                } catch (Exception ignore) {
                    initBack(1);
                }
            }
        });
        initVideoJs();
    }

    /**
     * Builds {"result":<result>,"data":""} for the pending callback. Clearing it in finally means
     * later player callbacks for the same request find null and send nothing.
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
                initFunction = null;
            }
        }
    }

    private void initVideoJs() {
        webView.registerHandler("release_media", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_release_media===" + data);
                // Clearing videoReady makes the next "use_media" for the same room rebuild the
                // player instead of replying 0 at once.
                videoReady = false;
                if (player != null) {
                    player.destroy();
                    playContainer.removeAllViews();
                    GameUtils.getInstance().unInitSdk();
                    // Nulling the player makes onResume, onPause and the other handlers skip it
                    // until a new "use_media" arrives.
                    player = null;
                }
            }
        });
        webView.registerHandler("switch_view", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_switch_view===" + data);
                if (!TextUtils.isEmpty(data) && player != null) {
                    try {
                        JSONObject json = new JSONObject(data);
                        int side = json.getInt("side");
                        // Side 0 shows the first view and any other number shows the second; a
                        // payload without "side" throws and is ignored.
                        if (side == 0) {
                            player.showFirst();
                        } else {
                            player.showSecond();
                        }
                    } catch (JSONException ignore) {
                    }
                }
            }
        });
        webView.registerHandler("toggle_mute", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_toggle_mute===" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        boolean mute = json.getBoolean("mute");
                        // Passes the inverted flag to the speaker right away; the stored mute
                        // field is not changed here.
                        GameUtils.getInstance().enableSpeaker(!mute);
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        webView.registerHandler("snapshot", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("PlayVideoUtils", "_snapshot===" + data);
                if (player != null) {
                    // The player answers the JS callback with the image itself; with no player,
                    // snapshotFailed answers it instead.
                    player.getCurImageBase64(function);
                } else {
                    ClawEPlayImp.snapshotFailed(function);
                }
            }
        });
    }

    private void setVideoTypeView() {
        if (playContainer == null) {
            return;
        }
        // The cast requires playContainer to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playContainer.getLayoutParams();
        if (rotation == Push_Video) {
            // Fullscreen drops the aspect ratio and fills the parent's height, and the header is
            // hidden.
            layoutParams.dimensionRatio = null;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            headView.setVisibility(View.GONE);
        } else {
            // Height 0 lets the constraint ratio set the height, for example the "3:4" default.
            // The header is shown with the status bar height plus 56dp.
            layoutParams.dimensionRatio = TextUtils.isEmpty(videoRatio) ? "3:4" : videoRatio;
            layoutParams.height = 0;

            headView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams headParams = (ViewGroup.MarginLayoutParams) headView.getLayoutParams();
            headParams.height = MainActivity.getStatusBarHeight(activity) + DpUtils.dp2px(activity, 56.0F);
            headView.setLayoutParams(headParams);
        }
        playContainer.setLayoutParams(layoutParams);
    }

    public void onResume() {
        if (player != null) {
            player.resume();
        }

    }

    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

}
