/*
 * Pairs the view callback that receives a fetched UpdateBean with the presenter call, update, that
 * starts the fetch.
 */
package com.dalvolor.arcade.toy.update;

import com.dalvolor.arcade.toy.base.IBaseView;
import com.dalvolor.arcade.toy.bean.UpdateBean;

public interface UpdateContract {

    interface IUpdateView extends IBaseView {
        void updateSuccess(UpdateBean updateInfo);
    }

    interface IUpdate {
        void update();
    }
}
