/*
 * Shows the summer-camp screen: three tabbed pages that all receive the date from the starting
 * intent, plus a date picker behind the right-hand title text. Tapping that text asks
 * CommonPresenter for a date list. commonSuccess stores the list in mDates and, if it is
 * non-empty, opens a popup grid with the current option marked. Picking a date updates the title
 * text, saves the value in option and broadcasts it with the "com.syl.summer.camp" action and a
 * "date" extra. The window is dimmed while the popup is open.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SummerCampDateAdapter;
import com.example.swp.suiyiliao.adapter.TabFragmentAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.view.fragment.AllSummerCampFragment;
import com.example.swp.suiyiliao.view.fragment.SummerCampPhotoFragment;
import com.example.swp.suiyiliao.view.fragment.SummerCampVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 暑期夏令营
 */

public class SummerCampActivity extends BaseAppCompatActivity implements ICommonView {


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
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.activity_summer_camp)
    RelativeLayout mActivitySummerCamp;
    /**
     * Tab labels; their order must match the order of the fragments added in initData, since both
     * go to the same adapter.
     */
    private String[] titles = {"全部", "照片", "视频"};
    private List<Fragment> mFragments;
    /**
     * Value of the last chosen date entry. It starts at "0" and is passed to showPopupWindow to
     * mark the matching grid cell.
     */
    private String option = "0";
    private CommonPresenter mPresenter;
    /**
     * This is null until a successful commonSuccess, and showPopupWindow is only called after it
     * has been set.
     */
    private List<CommonBean.DataBean.DictsListBean> mDates;
    private Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summer_camp;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_summer_camp);
        mTvRight.setText(R.string.app_date);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void initData() {
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);

        String date = getIntent().getStringExtra("date");
        mFragments = new ArrayList<Fragment>();
        // One bundle carries the date, which may be null, and is given to all three fragments, so
        // they all start with the same date.
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        AllSummerCampFragment allSummerCampFragment = AllSummerCampFragment.newInstance();
        allSummerCampFragment.setArguments(bundle);
        SummerCampPhotoFragment summerCampPhotoFragment = SummerCampPhotoFragment.newInstance();
        summerCampPhotoFragment.setArguments(bundle);
        SummerCampVideoFragment summerCampVideoFragment = SummerCampVideoFragment.newInstance();
        summerCampVideoFragment.setArguments(bundle);
        mFragments.add(allSummerCampFragment);
        mFragments.add(summerCampPhotoFragment);
        mFragments.add(summerCampVideoFragment);

        mViewPager.setAdapter(new TabFragmentAdapter(mFragments, titles, getFragmentManager(), this));
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabTextColors(getResources().getColor(R.color.black_order), getResources().getColor(R.color.orange));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without scrolling through the pages in
                // between.
                mViewPager.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One Intent is reused for every broadcast; its action and date extra are overwritten on
        // each pick.
        mIntent = new Intent();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 弹出popupwindow
     *
     * @param view
     */
    private void showPopupWindow(View view, String type) {

        View popView = View.inflate(this, R.layout.popup_window_date, null);
        GridView gvDate = (GridView) popView.findViewById(R.id.gv_date);

        // One flag per date entry. Only the first entry whose value equals type is marked, and the
        // loop stops there, so at most one cell is marked. With option still "0" and no entry of
        // that value, none is marked.
        final boolean[] flags = new boolean[mDates.size()];
        for (int i = 0; i < mDates.size(); i++) {
            flags[i] = false;
            if (type.equals(mDates.get(i).getValue())) {
                flags[i] = true;
                break;
            }
        }

        final SummerCampDateAdapter summerCampDateAdapter = new SummerCampDateAdapter(this, mDates, R.layout.item_summer_camp_date);
        summerCampDateAdapter.setFlags(flags);
        gvDate.setAdapter(summerCampDateAdapter);

        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is made focusable so it takes input itself, which lets back or an outside tap
        // close it once the background drawable below is set.
        popWindow.setFocusable(true);

        summerCampDateAdapter.setListener(new SummerCampDateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                option = mDates.get(position).getValue();
                // Choosing the all entry restores the default label instead of showing a date.
                if (mDates.get(position).getValue().equals(getString(R.string.app_all))) {
                    mTvRight.setText(R.string.app_date);
                } else {
                    // The end index comes from option before the month text is swapped for a
                    // slash. With a one-character month text both strings are equally long, so a
                    // five-character value becomes a four-character label without its last
                    // character.
                    mTvRight.setText(option.replace(getString(R.string.app_month),"/").substring(0,option.length() -1));
                }
                mIntent.setAction("com.syl.summer.camp");
                mIntent.putExtra("date", option);
                // Any receiver registered for this action gets the chosen value under "date",
                // including the all entry's value.
                sendBroadcast(mIntent);
                popWindow.dismiss();
            }
        });


        ColorDrawable dw = new ColorDrawable(Color.rgb(242, 242, 242));
        popWindow.setBackgroundDrawable(dw);
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity however the popup closes.
        setBackgroundAlpha(0.5f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
        popWindow.showAsDropDown(view);

    }

    /**
     * Reads the window's current attributes, changes only alpha and writes them back, because
     * setAttributes is what applies the change to the window.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The date list is fetched again on each tap; the popup opens only from
                // commonSuccess, not here.
                mPresenter.common();
                break;
        }
    }


    @Override
    public String getType() {
        return "9";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 means success, and a null or empty date list then opens nothing. Any other code
        // shows the result's text as an error.
        if (result.getCode() == 0) {
            mDates = result.getData().getDictsList();
            if (mDates != null && mDates.size() > 0) {
                showPopupWindow(mTvRight, option);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the network check when the activity is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.isHasNetWork(this);
        }
    }
}
