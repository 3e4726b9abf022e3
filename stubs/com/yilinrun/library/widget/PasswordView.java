// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// a six-digit payment password panel (cancel icon, six boxes, "忘记密码？", number keypad) built in code;
// calls OnPasswordInputFinish.inputFinish() when the sixth digit is entered.
package com.yilinrun.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yilinrun.library.helper.OnPasswordInputFinish;

public class PasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private ImageView mCancelImageView;
    private TextView mForgetTextView;
    private OnPasswordInputFinish mListener;

    public PasswordView(Context context) {
        super(context);
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // 标题栏：左侧关闭，中间标题
        RelativeLayout top = new RelativeLayout(context);
        mCancelImageView = new ImageView(context);
        mCancelImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(dp(44), dp(44));
        lpCancel.addRule(RelativeLayout.CENTER_VERTICAL);
        top.addView(mCancelImageView, lpCancel);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(title, lpTitle);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        // 六个密码格
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
        border.setColor(Color.WHITE);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            box.setBackground(border.getConstantState().newDrawable());
            boxes.addView(box, new LayoutParams(0, dp(46), 1));
            mBoxes[i] = box;
        }
        LayoutParams lpBoxes = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpBoxes.setMargins(dp(20), dp(16), dp(20), 0);
        addView(boxes, lpBoxes);

        mForgetTextView = new TextView(context);
        mForgetTextView.setText("忘记密码？");
        mForgetTextView.setTextColor(Color.parseColor("#3F8EF7"));
        mForgetTextView.setPadding(dp(20), dp(12), dp(20), dp(12));
        LayoutParams lpForget = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpForget.gravity = Gravity.END;
        addView(mForgetTextView, lpForget);

        // 数字键盘：1-9，空，0，删除
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(54)));
            }
            final String key = keys[i];
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(key.length() == 1 ? 24 : 16);
            button.setTextColor(Color.BLACK);
            button.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E0E0E0") : Color.parseColor("#F5F5F5"));
            if (!key.isEmpty()) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(button, lp);
        }
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < LENGTH) {
            mPassword.append(key);
        } else {
            return;
        }
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        if ("删除".equals(key) || mPassword.length() < LENGTH) {
            return;
        }
        if (mListener != null) {
            mListener.inputFinish();
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        mListener = listener;
    }

    public String getStrPassword() {
        return mPassword.toString();
    }

    public ImageView getCancelImageView() {
        return mCancelImageView;
    }

    public TextView getForgetTextView() {
        return mForgetTextView;
    }
}
