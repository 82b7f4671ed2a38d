/*
 * Fetches update info from the server with the common request parameters, running the request on
 * an IO thread and delivering the result on the main thread. A successful UpdateBean goes to the
 * attached view through checkView. Failures stay silent: onFailed is empty and toastFailed returns
 * false, so the view only ever hears of success.
 */
package com.dalvolor.arcade.toy.update;

import com.dalvolor.arcade.toy.base.BaseConsumer;
import com.dalvolor.arcade.toy.base.BasePresenter;
import com.dalvolor.arcade.toy.bean.UpdateBean;
import com.dalvolor.arcade.toy.utils.HttpParamUtils;
import com.dalvolor.arcade.toy.utils.ThreadUtils;

/**
 * 描述：检查更新
 */
public class UpdatePresenter extends BasePresenter<UpdateContract.IUpdateView>
        implements UpdateContract.IUpdate {
    @Override
    public void update() {
        mCEApi.update(HttpParamUtils.getCommParamMap())
                .compose(ThreadUtils.io2Main())
                .subscribe(new BaseConsumer<UpdateBean>() {

                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        checkView(view -> view.updateSuccess(updateBean));
                    }

                    @Override
                    protected boolean toastFailed() {
                        return false;
                    }

                    @Override
                    public void onFailed() { }
                });
    }
}
