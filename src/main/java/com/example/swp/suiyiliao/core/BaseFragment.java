/*
 * Base fragment that inflates the layout whose ID a subclass gives through setRootView, binds
 * ButterKnife fields to it, and then runs the hooks initData, initView and initListener in that
 * order. rootView is kept for the $ lookup helper. On destroy, any OkHttpUtils requests tagged
 * with this fragment are cancelled.
 */
package com.example.swp.suiyiliao.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * BaseFragment
 */

public abstract class BaseFragment extends Fragment {


    /**
     * xml布局ID
     */
    protected int layoutId;
    /**
     * 根布局
     */
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId is read here, so setRootView must have been called before the framework calls
        // onCreateView.
        rootView = inflater.inflate(layoutId, container, false);
        // Binding comes before the three hooks so that annotated view fields are already filled
        // when those hooks use them.
        ButterKnife.bind(this, rootView);
        initData();
        initView(rootView);
        initListener();
        return rootView;
    }

    /**
     * 设置布局ID
     *
     * @param layoutId
     */
    protected void setRootView(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * 获取View
     *
     * @param id
     * @param <V>
     * @return
     */
    protected <V extends View> V $(int id) {
        // Unchecked cast, so a wrong type argument fails with ClassCastException at the caller. It
        // is usable only after onCreateView has set rootView.
        return (V) rootView.findViewById(id);
    }

    /**
     * 初始化一些数据时要做的事
     */
    protected abstract void initData();

    /**
     * 初始化view
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkHttpUtils call that was made with this fragment as its tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
