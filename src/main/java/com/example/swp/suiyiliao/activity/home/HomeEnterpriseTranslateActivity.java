package com.example.swp.suiyiliao.activity.home;

import com.example.swp.suiyiliao.view.activity.MainActivity;

/**
 * 企业用户首页（角色 3）：与用户首页相同的页签
 */
public class HomeEnterpriseTranslateActivity extends MainActivity {
}
