/*
 * Combines the update and login contracts into one presenter interface and one view interface for
 * the main screen.
 */
package com.dalvolor.arcade.toy;

import com.dalvolor.arcade.toy.module.login.LoginContract;
import com.dalvolor.arcade.toy.update.UpdateContract;

public interface MainContract {

    interface IMain extends UpdateContract.IUpdate, LoginContract.ILogin {

    }

    interface IMainView extends UpdateContract.IUpdateView, LoginContract.ILoginView {

    }
}
