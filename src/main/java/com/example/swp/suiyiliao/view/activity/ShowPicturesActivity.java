/*
 * Shows pictures full screen in a pager under a title bar whose left button closes the activity.
 * initData reads one string extra and passes it unchanged, with the fragment manager, to
 * ShowPictureAdapter, which fills the pager.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ShowPictureAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.HackyViewPager;
import com.yilinrun.library.widget.TitleBar;

/**
 * Description  :  显示大图
 */

public class ShowPicturesActivity extends BaseAppCompatActivity {


    /**
     * Intent extra key; callers put the picture URL string here before starting the activity.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.hvp_pager)
    HackyViewPager hvpPager;

    private String urls;
    private ShowPictureAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pictures;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The title bar is looked up again even though onCreate also binds the field, so it is set
        // here whichever of the two runs first.
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitleColor(R.color.transparent);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // This is null when the extra was not supplied, and the value is passed on as is.
        urls = getIntent().getStringExtra(EXTRA_IMAGE_URLS);

        mAdapter = new ShowPictureAdapter(getFragmentManager(), urls);
        hvpPager.setAdapter(mAdapter);
    }
}
