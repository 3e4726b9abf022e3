package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.swp.suiyiliao.utils.AppUMS;

/**
 * 启动页：未登录进入登录页，已登录按角色进入首页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUMS.chooseRole(this);
        // The screen finishes at once, so pressing back on the next screen does not return here.
        finish();
    }
}
