/*
 * Observer for HttpBean responses that unwraps the envelope: success passes data to onSuccess,
 * while a failed response shows errorInfo as a toast (unless toastFailed returns false) and then
 * calls onFailed. A stream error calls onFailed without a toast.
 */
package com.dalvolor.arcade.toy.base;

import com.dalvolor.arcade.toy.bean.HttpBean;
import com.hjq.toast.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseConsumer<T> implements Observer<HttpBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    public abstract void onFailed();

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        onFailed();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(HttpBean<T> result) {
        // Decided only by the success flag; errorCode is not checked.
        if (result.isSuccessFul()) {
            onSuccess(result.data);
        } else {
            if (toastFailed()) {
                ToastUtils.show(result.errorInfo);
            }
            onFailed();
        }
    }

    /**
     * Override to return false to suppress the failure toast.
     */
    protected boolean toastFailed() {
        return true;
    }
}
