/*
 * Plays a room's live video in this FrameLayout through the shared GameUtils live room, using two
 * SurfaceViews: firstView fills the layout and secondView sits at 1x1. start() logs into the room.
 * In "live" mode the room id is played directly; otherwise the streams reported at login or by the
 * room callback go to playStreams. playStreams plays the id not ending in "_2" first and, once
 * that shows video, the "_2" stream second. Results reach callback.onResult as 0 for success or 1
 * for failure. showFirst and showSecond swap the views' sizes and choose the stream
 * getCurImageBase64 captures.
 */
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
    /**
     * Stays true until some non-empty stream list arrives; the delayed fallback in
     * playRoomStreamLater acts only while it is still true.
     */
    private boolean waitingForStream = true;
    /**
     * Set once a first-stream play has been started, so a later list from login or onStreamUpdated
     * cannot start firstView again.
     */
    private  boolean playStarted;


    /**
     * Room id kept from a non-live start() so the delayed fallback can play it as a stream id.
     */
    private  String roomStreamId;

    public ClawEPlayImp(Context context) {
        super(context);
    }

    @Override
    public void init(int t, int i) {
        // Must run before start(), because it creates the views and layout params that every later
        // method uses without null checks in showFirst and showSecond.
        rotation = t;
        roomId = i;
        firstView = new SurfaceView(activity);
        secondView = new SurfaceView(activity);
        // hiddenParams keeps a view in the layout at 1x1 without taking space; fullParams fills
        // the layout.
        hiddenParams = new LayoutParams(1, 1);
        fullParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(firstView, fullParams);
        addView(secondView, hiddenParams);
        // Both views start hidden; showVideo reveals firstView only after the first stream reports
        // a video size, and onSecondStreamPlaying reveals secondView.
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        // Registers as the GameUtils room listener, replacing any earlier one; an empty update is
        // ignored so it cannot clear waitingForStream.
        GameUtils.getInstance().setRoomBack(new ClawERoomBack() {
            @Override
            public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {
                Log.v("ClawEPlayImp", "onStreamUpdated:" + s + "==" + zegoStreamInfos.length);
                if (zegoStreamInfos.length > 0) {
                    waitingForStream = false;
                    playStreams(zegoStreamInfos);
                }
            }
        });
    }

    @Override
    public void start(String streamRoomId, String mode) {
        Log.v("ClawEPlayImp", "start:" + streamRoomId + "==" + mode);
        // In "live" mode the room id doubles as the stream id and goes straight into firstView,
        // bypassing playStreams.
        if ("live".equals(mode)) {
            // role 2: join the room as audience
            GameUtils.getInstance().getLiveRoom().loginRoom(streamRoomId, 2, (i, zegoStreamInfos) -> {
                // A login code of 0 is success; any other code, or a null activity, reports 1.
                if (activity != null && i == 0) {
                    // Marked started before playing, so stream updates that later reach
                    // playStreams will not start firstView a second time.
                    playStarted = true;
                    GameUtils.getInstance().startPlaying(firstView, false, false, streamRoomId, new GameUtils.PlayListener() {
                        @Override
                        public void onVideoSizeChanged(int width, int height) {
                            // Success is reported only when a video size arrives, not when playing
                            // is requested.
                            firstPlaying = true;
                            firstStreamId = streamRoomId;
                            if (callback != null) {
                                callback.onResult(0);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            if (callback != null) {
                                callback.onResult(1);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onResult(1);
                    }
                }
            });

        } else {
            roomStreamId = streamRoomId;
            GameUtils.getInstance().getLiveRoom().loginRoom(streamRoomId, 2, (i, zegoStreamInfos) -> {
                // With a null activity the login result is dropped and no callback fires.
                if (activity != null) {
                    Log.v("ClawEPlayImp", "loginRoom:" + i + "==" + zegoStreamInfos.length);
                    if (i == 0) {
                        if (zegoStreamInfos.length > 0) {
                            waitingForStream = false;
                            playStreams(zegoStreamInfos);
                        } else {
                            // No stream is listed yet, so wait for onStreamUpdated and fall back
                            // to the room id after the delay.
                            waitingForStream = true;
                            playRoomStreamLater();
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * After 3000 ms, if the activity is still running and waitingForStream is still true, this
     * wraps roomStreamId in a one-element stream list and plays it. For example, "r1" gives [r1],
     * which does not end in "_2", so it becomes the first stream and no second stream starts. An
     * empty roomStreamId reports 1 instead.
     */
    private void playRoomStreamLater() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (waitingForStream) {
                        if (TextUtils.isEmpty(roomStreamId)) {
                            if (callback != null) {
                                callback.onResult(1);
                            }
                        } else {
                            ZegoStreamInfo[] zegoStreamInfos = new ZegoStreamInfo[1];
                            ZegoStreamInfo info = new ZegoStreamInfo();
                            info.streamID = roomStreamId;
                            zegoStreamInfos[0] = info;
                            playStreams(zegoStreamInfos);
                        }
                    }
                }
            }
        }, 3000);
    }

    @Override
    public void showVideo() {
        if (firstPlaying) {
            if (firstView != null) {
                firstView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Takes the first id not ending in "_2" as firstStreamId and currentStreamId; if none
     * qualifies they keep their earlier values. For example, ["a_2", "a"] picks "a". Play starts
     * only when firstStreamId is non-empty and nothing has started, and the whole array travels
     * with the listener so the second stream can be chosen later.
     */
    private void playStreams(ZegoStreamInfo[] zegoStreamInfos) {
        if (zegoStreamInfos.length > 0) {
            for (ZegoStreamInfo info : zegoStreamInfos) {
                if (!info.streamID.endsWith("_2")) {
                    firstStreamId = info.streamID;
                    currentStreamId = firstStreamId;
                    break;
                }
            }
            if (!TextUtils.isEmpty(firstStreamId)&&!playStarted) {
                playStarted = true;
                GameUtils.getInstance().startPlaying(firstView, false, false, firstStreamId, new FirstStreamListener(this, zegoStreamInfos));
            }
        }
    }

    /**
     * Holds the player through a SoftReference so a pending SDK callback alone does not keep it
     * from being reclaimed; once cleared, events are ignored.
     */
    public static class FirstStreamListener implements GameUtils.PlayListener {

        private final SoftReference<ClawEPlayImp> playView;
        private final ZegoStreamInfo[] streams;

        public FirstStreamListener(ClawEPlayImp playView, ZegoStreamInfo[] zegoStreamInfos) {
            this.playView = new SoftReference<>(playView);
            this.streams = zegoStreamInfos;
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (playView.get() != null) {
                playView.get().onFirstStreamPlaying(streams);
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (playView.get() != null && playView.get().callback != null) {
                playView.get().callback.onResult(1);
            }
        }
    }

    /**
     * Reports 0 as soon as the first stream shows video. Then, only when there are at least two
     * streams, it takes the first id ending in "_2" as secondStreamId and starts it in secondView.
     */
    private void onFirstStreamPlaying(ZegoStreamInfo[] zegoStreamInfos) {
        firstPlaying = true;
        if (callback != null) {
            callback.onResult(0);
        }
        if (zegoStreamInfos.length > 1) {
            for (ZegoStreamInfo info : zegoStreamInfos) {
                if (info.streamID.endsWith("_2")) {
                    secondStreamId = info.streamID;
                    break;
                }
            }
            if (secondView != null) {
                GameUtils.getInstance().startPlaying(secondView, false, false, secondStreamId, new SecondStreamListener(this));
            }
        }
    }

    /**
     * Same SoftReference pattern as FirstStreamListener; a second-stream error also reports 1
     * through the shared callback, even after the first stream has reported 0.
     */
    public static class SecondStreamListener implements GameUtils.PlayListener {
        private final SoftReference<ClawEPlayImp> playView;

        public SecondStreamListener(ClawEPlayImp playView) {
            this.playView = new SoftReference<>(playView);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (playView.get() != null) {
                playView.get().onSecondStreamPlaying();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (playView.get() != null && playView.get().callback != null) {
                playView.get().callback.onResult(1);
            }
        }
    }

    private void onSecondStreamPlaying() {
        if (secondView != null) {
            // The view stays 1x1 but becomes visible, so showSecond only has to swap layout params
            // to show it full size.
            secondView.setLayoutParams(hiddenParams);
            secondView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFirst() {
        // Besides swapping sizes, showFirst and showSecond set currentStreamId, which selects the
        // stream that getCurImageBase64 captures.
        secondView.setLayoutParams(hiddenParams);
        firstView.setLayoutParams(fullParams);
        currentStreamId = firstStreamId;
    }

    @Override
    public void showSecond() {
        firstView.setLayoutParams(hiddenParams);
        secondView.setLayoutParams(fullParams);
        currentStreamId = secondStreamId;
    }

    @Override
    public void resume() {
        // Restarts both stored streams with no listener, so resuming never calls
        // callback.onResult.
        GameUtils.getInstance().startPlaying(firstView, false, false, firstStreamId, null);
        GameUtils.getInstance().startPlaying(secondView, false, false, secondStreamId, null);
    }


    @Override
    public void pause() {
        // Exceptions from stopping are printed and swallowed so they do not reach the caller.
        try {
            stopStreams();

        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        try {
            // Clearing the room listener first stops further stream updates from reaching this
            // view before its surfaces are released and the views dropped.
            GameUtils.getInstance().setRoomBack(null);
            if (firstView != null) {
                firstView.getHolder().getSurface().release();
            }
            if (secondView != null) {
                secondView.getHolder().getSurface().release();
            }
            firstView = null;
            secondView = null;
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try so both streams are stopped even if releasing a surface throws; the
        // stream ids are not cleared, so it still knows what to stop.
        stopStreams();

    }

    private void stopStreams() {
        // Null checks skip a stream that was never chosen, such as secondStreamId when the room
        // had a single stream.
        if (firstStreamId != null) {
            GameUtils.getInstance().getLiveRoom().stopPlayingStream(firstStreamId);
        }
        if (secondStreamId != null) {
            GameUtils.getInstance().getLiveRoom().stopPlayingStream(secondStreamId);
        }
    }


    @Override
    public void getCurImageBase64(CallBackFunction callBackFunction) {
        // Snapshots currentStreamId and answers with {"result":0,"data":{"dataString":<base64>}};
        // a null bitmap or a snapshot request that returns false goes to snapshotFailed.
        boolean taken = GameUtils.getInstance().getLiveRoom().takeSnapshotOfStream(currentStreamId, new IZegoSnapshotCompletionCallback() {
            @Override
            public void onZegoSnapshotCompletion(Bitmap bitmap) {
                if (bitmap != null) {
                    // DataUtils turns the bitmap into bytes and the bytes into Base64 text, which
                    // goes inside the nested data object.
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
            // The failure reply sends data as an empty string rather than an object.
            callBackFunction.onCallBack("{\"result\":1,\"data\":\"\"}");
        }
    }


}
