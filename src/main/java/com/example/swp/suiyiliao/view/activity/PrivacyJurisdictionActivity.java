/*
 * Shows the privacy permission statement page. Its only logic sets the title bar text from a
 * string resource and makes the title bar's left button close the screen. The base class's toolbar
 * and data hooks are left empty.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.yilinrun.library.widget.TitleBar;

public class PrivacyJurisdictionActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_jurisdiction;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.privacy_power_statement));

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar is resolved here, after super.onCreate has set up the views.
        ButterKnife.bind(this);

    }

}
