package com.example.swp.suiyiliao.core.mvp;

/**
 * 基本的P层实现：持有View
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    protected V mMvpView;

    @Override
    public void attachView(V view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        // mMvpView is null after detach, so check it before calling the view from late callbacks.
        mMvpView = null;
    }
}
