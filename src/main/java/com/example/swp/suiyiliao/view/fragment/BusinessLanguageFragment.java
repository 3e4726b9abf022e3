package com.example.swp.suiyiliao.view.fragment;

import com.example.swp.suiyiliao.R;

/**
 * 找翻译第 1 页：商务用语（level 1002）
 */
public class BusinessLanguageFragment extends LifeLanguageFragment {

    public static BusinessLanguageFragment newInstance() {
        return new BusinessLanguageFragment();
    }

    /**
     * Only the text differs from LifeLanguageFragment; the layout and set-up are inherited.
     */
    @Override
    protected int getTextId() {
        return R.string.screens_business_language;
    }
}
