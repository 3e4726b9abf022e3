/*
 * Shows a tabbed list of transaction records whose tabs depend on the account type saved in shared
 * preferences. initData reads that type, builds the fragment list, picks the matching title array
 * and links the TabLayout to the ViewPager. The title bar's back arrow closes the screen. Fragment
 * order and title order must line up index by index, because the adapter receives both lists.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TabFragmentAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.TransactionTabLayout;
import com.example.swp.suiyiliao.view.fragment.AllRecordFragment;
import com.example.swp.suiyiliao.view.fragment.BonusRecordFragment;
import com.example.swp.suiyiliao.view.fragment.RechargeRecordFragment;
import com.example.swp.suiyiliao.view.fragment.RefundRecordFragment;
import com.example.swp.suiyiliao.view.fragment.WagesRecordFragment;
import com.example.swp.suiyiliao.view.fragment.WithdrawalsRecordFragment;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TranslationRecordActivity extends BaseAppCompatActivity {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tabLayout)
    TransactionTabLayout mTabLayout;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Five titles for the five-fragment layout, used when the stored type is anything other than
     * "2" or "4".
     */
    private String[] mUserTitles = {"全部", "充值", "退款", "奖金", "提现"};
    /**
     * Six titles for the layout that includes the wages fragment; the third entry lines up with
     * WagesRecordFragment at index 2.
     */
    private String[] mTranslationTitles = {"全部", "充值", "工资", "退款", "奖金", "提现"};
    private String mUserType;
    private List<Fragment> mFragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_translation_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle("交易记录");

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

    }

    @Override
    protected void initData() {
        // When no type is stored the default "" applies, which matches neither "2" nor "4" and so
        // gives the five-tab layout.
        mUserType = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userType", "");

        mFragments = new ArrayList<>();
        mFragments.add(AllRecordFragment.newInstance());
        mFragments.add(RechargeRecordFragment.newInstance());
        // Inserted third, so for types "2" and "4" the order is all, recharge, wages, refund,
        // bonus, withdrawals: six fragments. Other types get five.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            mFragments.add(WagesRecordFragment.newInstance());
        }
        mFragments.add(RefundRecordFragment.newInstance());
        mFragments.add(BonusRecordFragment.newInstance());
        mFragments.add(WithdrawalsRecordFragment.newInstance());

        // This is the same condition as above, so the title array length equals the fragment
        // count: 6 with 6, or 5 with 5.
        if (mUserType.equals("2") || mUserType.equals("4")) {
            mViewPager.setAdapter(new TabFragmentAdapter(mFragments, mTranslationTitles, getFragmentManager(), this));
        } else {
            mViewPager.setAdapter(new TabFragmentAdapter(mFragments, mUserTitles, getFragmentManager(), this));
        }

        // 将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置选中及未选中状态字体颜色
        mTabLayout.setTabTextColors(getResources().getColor(R.color.color_black_ff666666),
                getResources().getColor(R.color.orange));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and the @Bind fields stay null until this
        // call.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_more)
    public void onClick() {
        // Moves the tab strip's scroll position to index 5, the sixth tab. It does not call
        // setCurrentItem, so the page shown in the ViewPager stays the same.
        mTabLayout.setScrollPosition(5, 0, false);
    }
}
