// Small working replacement for Bigkoo's Android-PickerView 3.x OptionsPickerView (not served), written from
// the app's calls: a bottom dialog with one or two linked wheels ("取消" / title / "确定"); "确定" reports the
// selected positions through OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = Color.parseColor("#D5D5D5");
        private int textColorCenter = Color.parseColor("#2A2A2A");
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final Wheel mWheel1;
    private final Wheel mWheel2;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(context);
        top.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = topButton(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        top.addView(cancel, lpCancel);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(title, lpTitle);
        TextView submit = topButton(context, "确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mBuilder.listener != null) {
                    // The third position is always 0 here, as this stub has no third wheel; the
                    // picker library supports three linked columns.
                    mBuilder.listener.onOptionsSelect(mWheel1.selected, mWheel2.selected, 0, v);
                }
            }
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        top.addView(submit, lpSubmit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = new Wheel(context);
        mWheel2 = new Wheel(context);
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static TextView topButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#057DFF"));
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return button;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    /**
     * 二级联动：第二列显示 options2Items.get(第一列选中项)。
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mWheel1.setItems(texts(mOptions1), 0);
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        updateSecond();
    }

    private void updateSecond() {
        if (mOptions2 != null && mWheel1.selected < mOptions2.size()) {
            mWheel2.setItems(texts(mOptions2.get(mWheel1.selected)), 0);
        } else {
            mWheel2.setItems(new ArrayList<String>(), 0);
        }
    }

    public void show() {
        mDialog.show();
    }

    /**
     * 一列滚轮：显示 5 行，停下时对齐到中间一行并选中它。
     */
    private class Wheel extends ListView {
        private static final int VISIBLE = 5;
        private static final int HALF = VISIBLE / 2;
        private final int itemHeight;
        private final Paint dividerPaint = new Paint();
        private List<String> items = new ArrayList<>();
        int selected;

        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size() + HALF * 2;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine();
                tv.setTextSize(mBuilder.contentTextSize);
                int index = position - HALF;
                tv.setText(index >= 0 && index < items.size() ? items.get(index) : "");
                // Rows other than the selected one always get this fixed gray; the library's
                // Builder can change it with setTextColorOut.
                tv.setTextColor(index == selected ? mBuilder.textColorCenter : Color.parseColor("#A8A8A8"));
                return tv;
            }
        };

        Wheel(Context context) {
            super(context);
            itemHeight = dp(context, 40);
            dividerPaint.setColor(mBuilder.dividerColor);
            dividerPaint.setStrokeWidth(Math.max(1, dp(context, 1) / 2));
            setDivider(null);
            setVerticalScrollBarEnabled(false);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                        int first = getFirstVisiblePosition();
                        if (-getChildAt(0).getTop() > itemHeight / 2) {
                            first++;
                        }
                        select(Math.min(first, items.size() - 1));
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int index = position - HALF;
                    if (index >= 0 && index < items.size()) {
                        select(index);
                    }
                }
            });
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            // 重新 setAdapter，避免 notifyDataSetChanged 冲掉待定的位置
            setAdapter(adapter);
            setSelectionFromTop(selected, 0);
        }

        private void select(int index) {
            if (index < 0) {
                return;
            }
            setSelectionFromTop(index, 0);
            if (index != selected) {
                selected = index;
                for (int i = 0; i < getChildCount(); i++) {
                    adapter.getView(getFirstVisiblePosition() + i, getChildAt(i), this);
                }
                if (this == mWheel1) {
                    updateSecond();
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE, MeasureSpec.EXACTLY));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            canvas.drawLine(0, itemHeight * HALF, getWidth(), itemHeight * HALF, dividerPaint);
            canvas.drawLine(0, itemHeight * (HALF + 1), getWidth(), itemHeight * (HALF + 1), dividerPaint);
        }
    }
}
