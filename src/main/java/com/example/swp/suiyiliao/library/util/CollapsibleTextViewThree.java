package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 最多显示三行的CollapsibleTextView
 */
public class CollapsibleTextViewThree extends CollapsibleTextView {

    public CollapsibleTextViewThree(Context context, AttributeSet attrs) {
        // Same behaviour as the parent, with the collapse limit set to three lines.
        super(context, attrs, 3);
    }
}
