package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseFragment;

/**
 * 找翻译第 0 页：生活用语（level 1001，由 AboutTranslationFragment 选定），本页只说明适用场景
 */
public class LifeLanguageFragment extends BaseFragment {

    public static LifeLanguageFragment newInstance() {
        return new LifeLanguageFragment();
    }

    /**
     * 本页说明文字
     */
    protected int getTextId() {
        // BusinessLanguageFragment overrides this. The page shows nothing but this text.
        return R.string.screens_life_language;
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
     * setText is given the resource id, not a string.
     */
    @Override
    protected void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_page_text)).setText(getTextId());
    }

    @Override
    protected void initListener() {

    }
}
