package com.example.swp.suiyiliao.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.swp.suiyiliao.utils.AppManager;

/**
 * 企业管理页面的Activity基类：依次调用 loadLayout、init、setListener、setAdapter、processLogic
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any subclass hook runs and removed in onDestroy, so AppManager tracks
        // the page from creation until destruction.
        AppManager.getAppManager().addActivity(this);
        // The order is fixed: loadLayout sets the content view, and init and the later steps rely
        // on it to find controls.
        loadLayout(savedInstanceState);
        init(savedInstanceState);
        setListener();
        setAdapter();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 加载布局（子类在这里调用setContentView）
     */
    protected abstract void loadLayout(Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 设置适配器
     */
    protected abstract void setAdapter();

    /**
     * 业务逻辑
     */
    protected abstract void processLogic();
}
