/*
 * Abstract base for screens that ties view binding, a Mosby MVP delegate, an immersive status bar,
 * a loading dialog and the app language together. onCreate inflates the subclass binding, sets it
 * as content, styles the bars, then hands control to the delegate before calling the initView,
 * initData and initEvent hooks in that order. Every later lifecycle callback is forwarded to the
 * same lazily created delegate, and the loading dialog is shared by showLoadingDialog,
 * setCancelOut and hideLoading.
 */
package com.dalvolor.arcade.toy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.utils.DialogUtils;
import com.dalvolor.arcade.toy.utils.LanguageUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity<VB extends ViewBinding, V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity implements IBaseView, MvpDelegateCallback<V, P> {

    protected VB mBinding;

    protected CEApp mApp;

    /**
     * Self reference, used as the context when building the loading dialog.
     */
    protected BaseActivity mActivity;

    /**
     * True only between onResume and onPause.
     */
    protected boolean mVisible;

    protected P mPresenter;

    protected ActivityMvpDelegate<V, P> mMvpDelegate;

    /**
     * The loading dialog currently held, or null after hideLoading has dismissed it.
     */
    private Dialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApp = CEApp.getInstance();

        mActivity = this;

        // The subclass must return a non-null binding here, because its root view is set as the
        // content straight away.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        setStatusBar();

        // Runs after the content is set and before the init hooks, so the presenter the delegate
        // provides exists when initView, initData and initEvent run.
        getMvpDelegate().onCreate(savedInstanceState);

        initView();

        initData();

        initEvent();
    }

    public void setStatusBar(){
        // Default style: transparent status bar, hidden navigation bar and light status bar icons.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(false).init();

    }

    public void setStatusBarColor(String color,boolean isBlack){
        // isBlack selects dark status bar icons; the navigation bar stays hidden, as in
        // setStatusBar.
        ImmersionBar.with(this).statusBarColor(color).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(isBlack).init();
    }

    /**
     * CE_Config_StatusBar: the page sets the status bar's colour and icon shade.
     */
    public class StatusBarHandler implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // A null or empty payload is ignored.
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // "bg" is required; if it is missing, a JSONException is thrown, caught below,
                    // and the bar is left unchanged.
                    String bg = jsonObject.getString("bg");
                    // Any "fg" other than "light" gives dark icons, e.g.
                    // {"bg":"#FFFFFF","fg":"dark"} leads to setStatusBarColor("#FFFFFF", true).
                    String fg = "light";
                    if (jsonObject.has("fg")) {
                        fg = jsonObject.getString("fg");
                    }
                    setStatusBarColor(bg, !TextUtils.equals(fg, "light"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onDestroy() {
        // Dismisses any showing dialog before the activity is torn down.
        hideLoading();
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
        mVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
        mVisible = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    /**
     * Created on first use so that every lifecycle method shares one delegate; the final true asks
     * Mosby to keep the presenter instance across configuration changes.
     */
    protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new ActivityMvpDelegateImpl<>(this, this, true);
        }
        return mMvpDelegate;
    }

    @Override
    public V getMvpView() {
        // Unchecked cast: subclasses must implement V, or a mismatch only shows up where the view
        // is used.
        return (V)this;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    public abstract VB getViewBinding();

    /**
     * 设置对话框外面是否可以退出
     */
    public void setCancelOut(boolean isCancelOut){
        // Has effect only on a dialog that is already showing, and the choice is not remembered
        // for later dialogs.
        if (mLoading != null && mLoading.isShowing()){
            mLoading.setCancelable(isCancelOut);
            mLoading.setCanceledOnTouchOutside(isCancelOut);
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(boolean isCancelOut){
        // If a dialog is already showing, no second one is made and isCancelOut is ignored.
        if (mLoading == null || !mLoading.isShowing()){
            // A dialog is not created for a destroyed or finishing activity.
            if (!isDestroyed() && !isFinishing()){
                mLoading = DialogUtils.showLoadingDialog(mActivity, isCancelOut);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        // A dialog that exists but is not showing keeps its reference; the next showLoadingDialog
        // replaces it.
        if (mLoading != null && mLoading.isShowing()){
            mLoading.dismiss();
            mLoading = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before super receives it, so resources resolve with the language
        // chosen through LanguageUtils.
        newBase = LanguageUtils.attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The language is reapplied before super handles the new configuration.
        LanguageUtils.onApplicationActivityCreated(this);
        super.onConfigurationChanged(newConfig);
    }
}
