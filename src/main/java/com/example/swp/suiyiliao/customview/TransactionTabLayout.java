package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 交易记录页的标签栏（TabLayout）
 */
public class TransactionTabLayout extends TabLayout {

    public TransactionTabLayout(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is what lets the tab bar be inflated from a layout XML file.
     */
    public TransactionTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
