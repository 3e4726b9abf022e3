package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseFragment;

/**
 * 话题详情的“评论人数”页；话题没有评论数据来源，显示暂无
 */
public class CommentFragment extends BaseFragment {

    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    /**
     * 无数据时的提示
     */
    protected int getEmptyTextId() {
        // Subclasses override this to reuse the page with their own notice.
        return R.string.screens_no_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_page_text);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * The page only shows the notice; there is nothing to load.
     */
    @Override
    protected void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_page_text)).setText(getEmptyTextId());
    }

    @Override
    protected void initListener() {

    }
}
