/*
 * Lets the user pick one of four account kinds, opens the matching data-entry screen with a type
 * code, then closes itself. Personal choices go to UserDataActivity with "1" or "2", and
 * enterprise choices go to EnterpriseDataActivity with "3" or "4". The enterprise section is
 * hidden when the threeLogin preference is true.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

public class UserSelectionActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.llt_user_user)
    LinearLayout lltUserUser;
    @Bind(R.id.llt_trans_user)
    LinearLayout lltTransUser;
    @Bind(R.id.llt_user_enterprise)
    LinearLayout lltUserEnterprise;
    @Bind(R.id.llt_trans_enterprise)
    LinearLayout lltTransEnterprise;
    @Bind(R.id.llt_enterprise)
    LinearLayout lltEnterprise;
    /**
     * Read once in initData from shared preferences; it is false when no value is stored.
     */
    private boolean threeLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_selection;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The title bar is made transparent, so the layout behind it shows through.
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setTitle(R.string.app_user_selection);

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        threeLogin = SharedPreferencesHelper.getPrefBoolean(this, "threeLogin", false);
        // Both branches set visibility explicitly, so the result does not depend on the layout's
        // default for this container.
        if (threeLogin) {
            lltEnterprise.setVisibility(View.GONE);
        } else {
            lltEnterprise.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.llt_user_user, R.id.llt_trans_user, R.id.llt_user_enterprise, R.id.llt_trans_enterprise})
    public void onViewClicked(View view) {
        // lltEnterprise is not in the @OnClick list, so only the four ids below can reach this
        // switch; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.llt_user_user:
                UserDataActivity.start(this, "1");
                // finish removes the selection screen, so pressing back on the data screen does
                // not return here.
                finish();
                break;
            case R.id.llt_trans_user:
                UserDataActivity.start(this, "2");
                finish();
                break;
            case R.id.llt_user_enterprise:
                EnterpriseDataActivity.start(this, "3");
                finish();
                break;
            case R.id.llt_trans_enterprise:
                EnterpriseDataActivity.start(this, "4");
                finish();
                break;
        }
    }
}
