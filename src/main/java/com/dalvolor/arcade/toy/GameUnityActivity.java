/*
 * Runs a Unity game on top of UnityPlayerActivity and exposes ce-prefixed methods that return
 * strings. start passes a UnityGameBaseBean as JSON and a recharge URL, and launches the activity
 * for a result under REQUEST_CODE_UNITY. onCreate decodes the bean into a static field and covers
 * the content view with a loading overlay. The overlay shows animated progress until
 * ceGameLoadingCompleted removes it. ceGetUserInfo returns the stored bean as JSON, ceRecharge
 * opens the payment screen with the stored URL, and ceExitRoom finishes the activity.
 */
package com.dalvolor.arcade.toy;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dalvolor.arcade.toy.bean.UnityGameBaseBean;
import com.dalvolor.arcade.toy.databinding.WeightLogindBinding;
import com.dalvolor.arcade.toy.utils.Log;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class GameUnityActivity extends UnityPlayerActivity {
    /**
     * Static, so the most recently created instance's bean is shared by every instance and
     * outlives the activity; ceGetUserInfo reads it.
     */
    private static UnityGameBaseBean mUnityGameBaseBean;

    /**
     * Callers compare onActivityResult's request code against this value to recognise a return
     * from the game.
     */
    public static int REQUEST_CODE_UNITY = 10011;
    private View mViewLoading;
    private ValueAnimator mValueAnimator;
    private String mUrl;

    public static void start(Activity activity, UnityGameBaseBean bean, String url) {
        Intent intent = new Intent(activity, GameUnityActivity.class);
        intent.putExtra(Constants.BUNDLE_DATA, CEApp.getGson().toJson(bean));
        intent.putExtra(Constants.BUNDLE_URL, url);
        activity.startActivityForResult(intent, REQUEST_CODE_UNITY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        String mBaseBean = intent.getStringExtra(Constants.BUNDLE_DATA);
        mUrl = intent.getStringExtra(Constants.BUNDLE_URL);
        // A missing extra gives null, and Gson then yields null, so ceGetUserInfo would serialise
        // null.
        mUnityGameBaseBean = CEApp.getGson().fromJson(mBaseBean, UnityGameBaseBean.class);
        initLoading();
    }

    private void initLoading() {
        WeightLogindBinding binding = WeightLogindBinding.inflate(getLayoutInflater());
        mViewLoading = binding.getRoot();
        // The overlay is added to the window's content frame, so it sits above whatever the Unity
        // base class placed there.
        FrameLayout content = getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewLoading.setLayoutParams(layoutParams);
        content.addView(mViewLoading);

        // Runs from 0 to 100 over 8 seconds, independent of real loading. The update listener
        // divides by 100, so the bar receives 0.0 at the start and 1.0 when the animation finishes
        // at 100.
        mValueAnimator = ValueAnimator.ofFloat(0, 100);
        mValueAnimator.setDuration(8000);
        mValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.progress.setProgress(value / 100);
        });

        mValueAnimator.start();
    }

    public String ceGetUserInfo() {
        String json = CEApp.getGson().toJson(mUnityGameBaseBean);
        Log.e("unity", "ceGetUserInfo   " + json);
        return json;
    }

    public String ceRecharge(int coinLess) {
        Log.e("unity", "coinLess   " + coinLess);
        // Opens the payment screen with the URL from the launch intent and the coin shortfall,
        // then returns an empty string at once without waiting for payment.
        UnityPayActivity.start(this, mUrl, coinLess);
        return "";
    }

    public String ceGameLoadingCompleted() {
        // View changes are posted to the UI thread, so this method can be called from another
        // thread. The parent check makes a repeated call harmless, because once the overlay is
        // detached its parent is null and nothing is removed.
        runOnUiThread(() -> {
            mViewLoading.setVisibility(View.GONE);
            ViewParent parent = mViewLoading.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mViewLoading);
            }
        });
        return "";
    }

    public String ceExitRoom() {
        finish();
        return "";
    }

    protected void kill() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Forwards the back key to Unity's "Manager" object and still passes it to the default
            // handling below.
            UnityPlayer.UnitySendMessage("Manager", "onBackPressed", "");
        }
        return super.onKeyDown(keyCode, event);
    }

}
