/*
 * View contract through which a presenter reports a failure message.
 */
package com.example.swp.suiyiliao.core.mvp;

/**
 * 基本View层
 */

public interface MvpView {

    void onFailure(String msg);
}
