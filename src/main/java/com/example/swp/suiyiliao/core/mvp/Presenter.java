/*
 * Presenter contract bound to one MvpView between attachView and detachView.
 */
package com.example.swp.suiyiliao.core.mvp;

/**
 * description:基本的P层
 */

public interface Presenter<V  extends MvpView> {

    void attachView(V view);

    void detachView();
}
