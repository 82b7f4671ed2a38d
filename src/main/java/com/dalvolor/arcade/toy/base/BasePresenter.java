/*
 * Base presenter that adds child presenters, disposable tracking and a loading-aware stream
 * transformer to Mosby's presenter. Children registered with addPresenter follow this presenter
 * through attachView, detachView and setView. process() moves work through ThreadUtils.io2Main and
 * shows or hides the view's loading indicator around the subscription. Disposables registered with
 * addDisposable are disposed when the view detaches. checkView prefers the view given to setView
 * and falls back to Mosby's attached view.
 */
package com.dalvolor.arcade.toy.base;

import com.dalvolor.arcade.toy.CEApp;
import com.dalvolor.arcade.toy.http.CEApi;
import com.dalvolor.arcade.toy.http.HttpUtils;
import com.dalvolor.arcade.toy.utils.DataUtils;
import com.dalvolor.arcade.toy.utils.ThreadUtils;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasePresenter<V extends IBaseView> extends MvpBasePresenter<V> {
    protected CEApp mCEApp;
    protected CEApi mCEApi;
    protected Gson mGson;

    /**
     * Null until addPresenter is first called.
     */
    private List<BasePresenter> mPresenters;
    /**
     * Set only through setView; when non-null it takes priority over the attached view in
     * checkView.
     */
    protected V mView;

    public BasePresenter() {
        mCEApp = CEApp.getInstance();
        mCEApi = HttpUtils.getApi();
        mGson = CEApp.getGson();
    }

    /**
     * No de-duplication: a presenter passed twice is attached and detached twice. Children added
     * after attachView are not attached until the next attach.
     */
    public void addPresenter(BasePresenter... presenters) {
        if (mPresenters == null) mPresenters = new ArrayList<>();
        mPresenters.addAll(Arrays.asList(presenters));
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (mPresenters != null) {
            for (MvpBasePresenter presenter : mPresenters) {
                presenter.attachView(view);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mPresenters != null) {
            for (MvpBasePresenter presenter : mPresenters) {
                presenter.detachView();
            }
        }
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
        // replaces it for the next attach.
        if (mSubscription != null) {
            mSubscription.dispose();
            mSubscription.clear();
            mSubscription = new CompositeDisposable();
        }
    }

    public <T> ObservableTransformer<T, T> process() {
        return process(true);
    }

    public <T> ObservableTransformer<T, T> process(boolean hasLoading) {
        // Loading is shown on subscribe and hidden on dispose, completion or error; hideLoading
        // also runs when hasLoading is false.
        return upstream -> upstream
                .compose(ThreadUtils.io2Main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if (hasLoading) showLoading();
                    }
                })
                .doOnDispose(this::hideLoading)
                .doOnComplete(this::hideLoading)
                .doOnError(e -> hideLoading());
    }

    protected void showLoading() {
        checkView(IBaseView::showLoading);
    }

    protected void hideLoading() {
        checkView(IBaseView::hideLoading);
    }

    /**
     * Created lazily by addDisposable, so it stays null until the first disposable is added.
     */
    private CompositeDisposable mSubscription;

    public void addDisposable(Disposable disposable) {
        if (mSubscription == null) mSubscription = new CompositeDisposable();
        mSubscription.add(disposable);
    }

    public void setView(V view) {
        mView = view;
        // Child presenters receive the same view.
        if (!DataUtils.isEmptyList(mPresenters)) {
            for (BasePresenter presenter : mPresenters) {
                presenter.setView(mView);
            }
        }
    }

    protected void checkView(ViewAction<V> consumer) {
        if (mView != null) {
            consumer.run(mView);
        } else {
            // With false, Mosby skips the action when no view is attached instead of throwing.
            ifViewAttached(false, consumer);
        }
    }
}
