package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

/**
 * 企业入驻：新用户去选择角色（企业用户 / 翻译企业）并填写企业资料，企业账号修改本企业资料，个人账号不能入驻
 */
public class EnterEnteroriseActivity extends BaseAppCompatActivity {

    private TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_enterorise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.screens_enter_enterprise);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 角色为 "0" 时 isCompleteInfo 自己打开角色选择页
                if (AppUMS.isCompleteInfo(EnterEnteroriseActivity.this) == AppUMS.SUCCESS_NEXT) {
                    // An unset userType is read as "".
                    String userType = AppUMS.is(SharedPreferencesHelper.getPrefString(EnterEnteroriseActivity.this, "userType", ""));
                    // Only APP_USER_3 and APP_USER_4 may edit enterprise data; other accounts get
                    // a toast and stay, because return skips finish().
                    if (userType.equals(AppUMS.APP_USER_3) || userType.equals(AppUMS.APP_USER_4)) {
                        EnterpriseDataActivity.start(EnterEnteroriseActivity.this, "mFrom");
                    } else {
                        ToastUtils.showShort(EnterEnteroriseActivity.this, getString(R.string.screens_personal_cannot_enter));
                        return;
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
