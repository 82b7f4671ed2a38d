/*
 * Abstract FrameLayout base for a stream player. It holds the views, stream ids, layout params,
 * play flag and result callback that the subclass fills in. It also declares the lifecycle methods
 * init, start, showVideo, showFirst, showSecond, resume, pause and destroy, plus the snapshot
 * call.
 */
package com.dalvolor.arcade.toy.module.play;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dalvolor.arcade.toy.base.BaseActivity;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public abstract class ClawEPlayMain extends FrameLayout {
    public BaseActivity activity;
    protected SurfaceView firstView;
    protected SurfaceView secondView;
    protected String firstStreamId;
    protected String secondStreamId;

    protected LayoutParams fullParams;
    protected LayoutParams hiddenParams;
    protected ResultCallback callback;
    protected String currentStreamId;
    protected boolean firstPlaying;
    protected int rotation;
    protected int roomId;

    public ClawEPlayMain(Context context) {
        super(context);
        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException here.
        this.activity = (BaseActivity) context;
    }

    public void setCallback(ResultCallback callback) {

        this.callback = callback;
    }

    public abstract void init(int rotation, int roomId);

    public abstract void showVideo();

    public abstract void start(String streamRoomId, String mode);

    public abstract void showFirst();

    public abstract void showSecond();

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();

    public abstract void getCurImageBase64(CallBackFunction callBackFunction);


    /**
     * ClawEPlayImp passes 0 for success and 1 for failure.
     */
    public interface ResultCallback {
        void onResult(int result);
    }
}
