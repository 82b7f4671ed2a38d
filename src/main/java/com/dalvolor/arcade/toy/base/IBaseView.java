/*
 * A Mosby view that can also show and hide a loading indicator.
 */
package com.dalvolor.arcade.toy.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface IBaseView extends MvpView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

}
