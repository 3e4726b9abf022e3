/*
 * Shows one help entry received as a serializable intent extra: its title in one text view, and
 * its content after a string resource prefix in another. The title bar's text is fixed, and its
 * back button closes the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.yilinrun.library.widget.TitleBar;

public class CommonProblemActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    private HelpBean.DataBean.HelpListBean helpBean;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_common_problem;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle("常见问题");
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
        // The caller must put a HelpListBean under "feed_back". Without it, helpBean is null and
        // the next line throws a NullPointerException.
        helpBean = (HelpBean.DataBean.HelpListBean) getIntent().getSerializableExtra("feed_back");
        mTvTitle.setText(helpBean.getTitle());
        // The content is shown after the must_fill_two string, concatenated with no separator.
        mTvContent.setText(getString(R.string.must_fill_two)+helpBean.getContent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
