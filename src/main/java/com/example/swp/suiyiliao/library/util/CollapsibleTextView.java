package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开/收起的文本：超过最大行数时显示“全文”，点击展开，再点“收起”
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private final int mMaxLines;
    private final TextView mDesc;
    private final TextView mOp;
    // 是否已展开
    private boolean mFlag;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        // The default collapsed height is two lines.
        this(context, attrs, 2);
    }

    /**
     * Subclasses choose the collapsed line count through this constructor.
     */
    protected CollapsibleTextView(Context context, AttributeSet attrs, int maxLines) {
        super(context, attrs);
        mMaxLines = maxLines;
        setOrientation(VERTICAL);
        mDesc = new TextView(context);
        mOp = new TextView(context);
        mOp.setVisibility(GONE);
        mOp.setOnClickListener(this);
        addView(mDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mOp, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDesc(CharSequence text, TextView.BufferType bufferType) {
        mDesc.setText(text, bufferType);
        // The limit is lifted before layout so getLineCount reports the full number of lines.
        mDesc.setMaxLines(Integer.MAX_VALUE);
        mOp.setVisibility(GONE);
        // 排版后才知道行数
        mDesc.post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    /**
     * @param flag true 展开，false 收起
     */
    public void setFlag(boolean flag) {
        // This only stores the state. It takes effect on the next update, either after setDesc
        // lays out or on a click.
        mFlag = flag;
    }

    @Override
    public void onClick(View v) {
        mFlag = !mFlag;
        update();
    }

    private void update() {
        // Text within the limit never shows the toggle, and mFlag is left unchanged.
        if (mDesc.getLineCount() <= mMaxLines) {
            mOp.setVisibility(GONE);
            return;
        }
        mOp.setVisibility(VISIBLE);
        mDesc.setMaxLines(mFlag ? Integer.MAX_VALUE : mMaxLines);
        mOp.setText(mFlag ? "收起" : "全文");
    }
}
