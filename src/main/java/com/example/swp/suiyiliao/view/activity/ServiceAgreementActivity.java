/*
 * Agreement screen with a title bar whose left button closes it. It also has two text links that
 * each open another screen: tv_privacy opens PrivacyJurisdictionActivity and tv_service_agreement
 * opens UserServiceActivity. The title text is set in initViews.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.yilinrun.library.widget.TitleBar;

/**
 * 服务协议
 */
public class ServiceAgreementActivity extends BaseAppCompatActivity {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_privacy)
    TextView mTvPrivacy;
    @Bind(R.id.tv_service_agreement)
    TextView mTvServiceAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTitleBar.setTitle(getString(R.string.agreement));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

        // Only finishes the activity; no result is set for the caller.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceAgreementActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_privacy, R.id.tv_service_agreement})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this handler, so the switch needs no default
        // branch.
        switch (view.getId()) {
            case R.id.tv_privacy:


                // Started without extras or a request code, so pressing back there returns to this
                // screen.
                Intent privacyIntent = new Intent(this, PrivacyJurisdictionActivity.class);
                startActivity(privacyIntent);
                break;
            case R.id.tv_service_agreement://协议
                Intent intent =new Intent(this, UserServiceActivity.class);
                startActivity(intent);
                break;

        }
    }
}
