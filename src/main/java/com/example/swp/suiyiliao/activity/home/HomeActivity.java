package com.example.swp.suiyiliao.activity.home;

import com.example.swp.suiyiliao.view.activity.MainActivity;

/**
 * 用户首页（角色 0/1）：秀场、任务吧、找翻译、消息、我的
 */
public class HomeActivity extends MainActivity {
}
