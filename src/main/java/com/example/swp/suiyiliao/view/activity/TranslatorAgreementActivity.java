/*
 * Displays the translator registration agreement screen. It inflates its layout, sets the title
 * from a string resource and closes when the title bar's back arrow is tapped. Views are bound in
 * onCreate after the superclass call, and initViews and initToolbar do nothing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.yilinrun.library.widget.TitleBar;

public class TranslatorAgreementActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translator_agreement;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this activity and returns to the screen that started it.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle(getString(R.string.trans_register_agreement));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
