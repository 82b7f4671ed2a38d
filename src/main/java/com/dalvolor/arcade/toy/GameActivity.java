/*
 * Hosts a game screen that combines a bridged WebView with a full-size ClawEPlayImp player view,
 * both taken from the ActivityGameBinding. The base activity drives setup through initView and
 * initEvent, and supplies mBinding and mActivity to them. start serialises a GoGameBean to JSON
 * with the shared Gson and puts it in the intent extras. Back presses go through the WebView's
 * history first, and the WebView is torn down after the base class has been destroyed.
 */
package com.dalvolor.arcade.toy;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvolor.arcade.toy.base.BaseActivity;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.bean.GoGameBean;
import com.dalvolor.arcade.toy.databinding.ActivityGameBinding;
import com.dalvolor.arcade.toy.module.play.ClawEPlayImp;
import com.dalvolor.arcade.toy.module.play.ClawEPlayMain;
import com.dalvolor.arcade.toy.utils.JsUtils;
import com.dalvolor.arcade.toy.utils.WebViewUtils;

public class GameActivity extends BaseActivity<ActivityGameBinding, IBaseView, BasePresenter<IBaseView>> {

    public ClawEPlayMain mPlayerLayout;

    private static final String BUNDLE_GAME = "BUNDLE_GAME";

    /**
     * The bean travels as a JSON string under BUNDLE_GAME rather than as a Parcelable, so
     * GoGameBean must be serialisable by the app's Gson instance.
     */
    public static void start(Context context, GoGameBean bean) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(BUNDLE_GAME, CEApp.getGson().toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Pushes the WebView below the status bar by setting its top margin to the status bar
        // height; the cast assumes the parent layout supplies margin-capable params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.web.getLayoutParams();
        layoutParams.topMargin = MainActivity.getStatusBarHeight(mActivity);

        WebViewUtils.initWebViewActivity(this, mBinding.web);
        mPlayerLayout = new ClawEPlayImp(mActivity);

        mBinding.playerLayout.addView(mPlayerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs after the WebView has been initialised, so the status-bar handler is registered on
        // a configured bridge.
        registerJs();
    }

    @Override
    protected void initEvent() {
        // Replaces any WebViewClient set during initialisation with the routing client that holds
        // this activity.
        mBinding.web.setWebViewClient(new WebViewUtils.RouterWebViewClient(mBinding.web, this));
    }

    public void registerJs() {
        mBinding.web.registerHandler(JsUtils.JS_STATUS_BAR, new StatusBarHandler());
    }

    @Override
    public ActivityGameBinding getViewBinding() {
        return ActivityGameBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<IBaseView> createPresenter() {
        return new BasePresenter<>();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the binding must still be reachable at that point.
        WebViewUtils.onDestroy(mBinding.web);
    }

    @Override
    public void onBackPressed() {
        // Only when the page has no back history does the press fall through and close the
        // activity.
        if (mBinding.web.canGoBack()) {
            mBinding.web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
