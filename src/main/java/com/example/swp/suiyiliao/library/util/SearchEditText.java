package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 联系人搜索框
 */
public class SearchEditText extends EditText {

    /**
     * The two-argument constructor lets layouts inflate it.
     */
    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
