/*
 * Callbacks a presenter invokes to show messages and toggle a no-network state.
 */
package com.cytevel.gkld.base.mvp;

/**
 * @desc: MvpView接口
 */

public interface MvpView {

    void showMessage(String message);

    void showNoNetWork();

    void hideNoNetWork();
}
