package com.example.swp.suiyiliao.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.utils.AppManager;

/**
 * Activity基类：加载布局、绑定控件，然后依次调用 initViews、initToolbar、initListeners、initData
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Order matters. The activity registers first, then the layout is set, views are bound, and
     * the init methods run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy, so AppManager holds every live activity of this type.
        AppManager.getAppManager().addActivity(this);
        // setContentView must come before ButterKnife.bind, because binding looks up views in this
        // layout.
        setContentView(getLayoutId());
        // 先绑定控件，子类在各个init方法里就能使用@Bind的字段
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initToolbar(savedInstanceState);
        // 监听里要用到 initData 建好的适配器（FollowActivity、FanActivity、TeacherInfoActivity）
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化标题栏
     */
    protected abstract void initToolbar(Bundle savedInstanceState);

    /**
     * 初始化监听
     */
    protected abstract void initListeners();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 点击这些控件时不隐藏软键盘（默认没有）
     */
    public View[] filterViewByIds() {
        // null means no views are exempt from hiding the keyboard.
        return null;
    }

    /**
     * 获得焦点时，点击其他地方要隐藏软键盘的输入框ID（默认没有）
     */
    public int[] hideSoftByEditViewIds() {
        // null turns keyboard hiding off entirely.
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] ids = hideSoftByEditViewIds();
            View focus = getCurrentFocus();
            // The keyboard hides only when the focused view is one of the listed inputs and the
            // touch falls outside every filtered view.
            if (ids != null && focus != null && isEditId(focus.getId(), ids) && !isTouchView(filterViewByIds(), ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isEditId(int id, int[] ids) {
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    // 触摸点是否落在这些控件上
    private boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null) {
            return false;
        }
        // One array is reused for every view's on-screen position.
        int[] location = new int[2];
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.getLocationOnScreen(location);
            float x = ev.getRawX();
            float y = ev.getRawY();
            // Both the view position and getRawX/getRawY are screen coordinates. Edges count as
            // inside.
            if (x >= location[0] && x <= location[0] + view.getWidth()
                    && y >= location[1] && y <= location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }
}
