package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.ViewPagerFragmentAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.NavitationLayout;
import com.example.swp.suiyiliao.view.fragment.CommentFragment;
import com.example.swp.suiyiliao.view.fragment.FabulousFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic detail screen with two swipeable tabs (comments and likes) under a custom tab bar.
 */
public class TopicInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.title_bar)
    NavitationLayout mTitleBar;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.llt)
    LinearLayout mLlt;

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;
    @Bind(R.id.activity_topic_info)
    RelativeLayout mActivityTopicInfo;
    private List<Fragment> mFragments;
    private ViewPagerFragmentAdapter mAdapter;
    /**
     * Tab labels; their order must match the order of mFragments.
     */
    private String[] title = {"评论人数", "点赞人数"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_topic_info);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(CommentFragment.newInstance());
        mFragments.add(FabulousFragment.newInstance());
        // Uses the framework FragmentManager, so both fragments must be android.app.Fragment,
        // which matches the List<Fragment> type.
        mAdapter = new ViewPagerFragmentAdapter(getFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // Wires the tabs to the pager. title.length must equal the adapter's page count (2); the
        // numeric arguments are sizes and offsets passed straight to NavitationLayout.
        mTitleBar.setViewPager(
                this,
                title, mViewPager,
                R.color.price_pop,
                R.color.color_mine,
                16,
                16,
                0,
                40, true, R.color.red, 0.5f, 9.5f, 8f);
        mTitleBar.setBgLine(this, 1, R.color.white);
        mTitleBar.setNavLine(this, 2, R.color.summer_camp_text_color, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, the same as in TeacherInfoActivity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
