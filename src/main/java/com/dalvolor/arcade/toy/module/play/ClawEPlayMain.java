package com.dalvolor.arcade.toy.module.play;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dalvolor.arcade.toy.base.BaseActivity;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public abstract class ClawEPlayMain extends FrameLayout {
    public BaseActivity ClawECon;
    protected SurfaceView ClawEFirst;
    protected SurfaceView ClawESec;
    protected String ClawEFid;
    protected String ClawESid;

    protected LayoutParams ClawESh;
    protected LayoutParams ClawEUn;
    protected ClawEBli ClawEBack;
    protected String ClawECid;
    protected boolean ClawECop;
    protected int ClawERtp;
    protected int ClawERid;

    public ClawEPlayMain(Context context) {
        super(context);
        this.ClawECon = (BaseActivity) context;
    }

    public void clawEBas(ClawEBli clawEBli) {

        ClawEBack = clawEBli;
    }

    public abstract void clawEIn(int i, int i1);

    public abstract void clawEVco();

    public abstract void clawEStr(String clawERid, String liveType);

    public abstract void clawESof();

    public abstract void clawESen();

    public abstract void clawERe();

    public abstract void clawEPa();

    public abstract void clawEDe();

    public abstract void getCurImageBase64(CallBackFunction callBackFunction);


    public interface ClawEBli {
        void clawECom(int t);
    }
}
