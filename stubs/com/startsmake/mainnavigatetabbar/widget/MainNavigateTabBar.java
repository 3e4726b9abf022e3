// Small working replacement for startsmake's MainNavigateTabBar (not served), written from the app's calls:
// a bottom bar of tabs (icon + title); the selected tab's fragment (android.app.Fragment, made from its class)
// is shown in the container and the others are hidden. The container is the view whose id is given by the
// layout attribute containerId (app:containerId="@id/..."), or else the first FrameLayout beside the bar.
// The selected tab is kept across onSaveInstanceState / onRestoreInstanceState.
package com.startsmake.mainnavigatetabbar.widget;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainNavigateTabBar extends LinearLayout {

    private static final String KEY_CURRENT_TAG = "com.startsmake.mainnavigatetabbar.current_tag";
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#3F8EF7");

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    private static class Tab {
        Class<?> fragmentClass;
        TabParam param;
        String tag;
        ImageView icon;
        TextView title;
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private int mContainerId;
    private String mRestoreTag;
    private Tab mCurrentTab;

    public MainNavigateTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("containerId".equals(attrs.getAttributeName(i))) {
                mContainerId = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 添加一个标签；第一个标签（或恢复时上次选中的标签）加入后即被选中。
     */
    public void addTab(Class<?> fragmentClass, TabParam param) {
        final Tab tab = new Tab();
        tab.fragmentClass = fragmentClass;
        tab.param = param;
        tab.tag = fragmentClass.getName();

        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        tab.icon = new ImageView(getContext());
        view.addView(tab.icon, new LayoutParams(dp(24), dp(24)));
        tab.title = new TextView(getContext());
        tab.title.setText(param.title);
        tab.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.title.setGravity(Gravity.CENTER);
        view.addView(tab.title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab);
            }
        });
        addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        showState(tab, false);

        if (mRestoreTag != null ? mRestoreTag.equals(tab.tag) : mCurrentTab == null) {
            select(tab);
        }
    }

    private void showState(Tab tab, boolean selected) {
        int icon = selected ? tab.param.iconSelectedResId : tab.param.iconResId;
        if (icon != 0) {
            tab.icon.setImageResource(icon);
        } else {
            tab.icon.setImageDrawable(null);
        }
        tab.title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private void select(Tab tab) {
        if (tab == mCurrentTab) {
            return;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        FragmentManager fm = ((Activity) context).getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Tab other : mTabs) {
            Fragment fragment = fm.findFragmentByTag(other.tag);
            if (other != tab && fragment != null && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tab.tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), tab.tag);
            ft.add(containerId(), fragment, tab.tag);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        if (mCurrentTab != null) {
            showState(mCurrentTab, false);
        }
        mCurrentTab = tab;
        showState(tab, true);
    }

    private int containerId() {
        if (mContainerId == 0) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof FrameLayout && child.getId() != View.NO_ID) {
                    mContainerId = child.getId();
                    break;
                }
            }
        }
        return mContainerId;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mCurrentTab != null) {
            outState.putString(KEY_CURRENT_TAG, mCurrentTab.tag);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mRestoreTag = savedInstanceState.getString(KEY_CURRENT_TAG);
        }
    }
}
