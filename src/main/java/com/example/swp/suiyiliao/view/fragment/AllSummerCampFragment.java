/*
 * Shows image and video items for a date in a two-column staggered grid inside a pull-to-refresh
 * scroll view, paging through SummerCampPresenter with the index, number, date and file-type
 * getters. onCreateView registers a receiver for the "com.syl.summer.camp" broadcast, and
 * onDestroyView unregisters it. initData reads the date from the arguments, builds the adapter
 * over mData, and requests page 0 after 300 ms. initListener adds the pull handlers and item
 * clicks. A broadcast with a new date clears the grid and reloads from page 0.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SummerCampAdapter;
import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ISummerCampView;
import com.example.swp.suiyiliao.presenter.SummerCampPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.PhotoUtil;
import com.example.swp.suiyiliao.view.activity.PlayerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class AllSummerCampFragment extends BaseFragment implements ISummerCampView {

    @Bind(R.id.scrollView)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    private SummerCampPresenter mPresenter;
    private List<SummerCampBean.DataBean.UrlListBean> mData;
    private SummerCampAdapter mAdapter;

    /**
     * Zero-based page number, reset on pull-down and on a date broadcast, and stepped back on
     * failure.
     */
    private int mIndex = 0;
    private int mNumber = 10;
    /**
     * Null until the arguments or a broadcast supply a "date" value, and getDate returns it as is.
     */
    private String mDate;
    private SummerCampReceiver mSummerCampReceiver;

    public AllSummerCampFragment() {

    }

    public static AllSummerCampFragment newInstance() {

        AllSummerCampFragment allSummerCampFragment = new AllSummerCampFragment();
        return allSummerCampFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_all_summer_camp);
        // Registered on each onCreateView and unregistered in each onDestroyView, so one receiver
        // is live per view.
        registerBroadCast();
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        // 下拉刷新, 上拉加载
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mIndex = 0;
                mPresenter.summerCamp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mIndex++;
                mPresenter.summerCamp();
            }
        });

        // Uses mAdapter and mPresenter, which initData creates, so initData must have run before
        // initListener.
        mAdapter.setListener(new SummerCampAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // TextUtils.isEmpty is true for null or "", so such an item opens its image via
                // PhotoUtil; any other item starts PlayerActivity with both URLs as extras.
                if (TextUtils.isEmpty(mData.get(position).getUrl_video())) {
                    PhotoUtil.EnlargedSheet(getActivity(), mData.get(position).getUrl_image());
                } else {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("video_url", mData.get(position).getUrl_video());
                    intent.putExtra("video_url_image", mData.get(position).getUrl_image());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new SummerCampPresenter(getActivity());
        mPresenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null when there is no "date" key, leaving mDate null.
            mDate = bundle.getString("date");
        }

        L.e("AllSummerCampFragment mDate=" + mDate);

        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);// 既可以下拉刷新, 也可以上拉加载

        mData = new ArrayList<>();
        // Two vertical columns, with item heights left to the adapter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SummerCampAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later; the view is null-checked because it may have been unbound by
                // then.
                if (mScrollView != null) {
                    mScrollView.setRefreshing();
                }
                mPresenter.summerCamp();
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with registerBroadCast, so the receiver stops getting broadcasts after the view is
        // gone.
        getActivity().unregisterReceiver(mSummerCampReceiver);
    }

    // 获取通知
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.summer.camp");
        mSummerCampReceiver = new SummerCampReceiver();
        getActivity().registerReceiver(mSummerCampReceiver, filter);
    }

    @Override
    public String getFileType() {
        return "-1";
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }

    @Override
    public void summerCampSuccess(SummerCampBean result) {
        // The spinner ends whether the code signals success or an error.
        if (mScrollView != null && mScrollView.isRefreshing()) {
            mScrollView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // A page-0 success replaces the list; later pages append, so ten rows plus a ten-row
            // page 1 gives twenty.
            if (mIndex == 0) {
                mData.clear();
            }
            if (result.getData().getUrlList() != null && result.getData().getUrlList().size() > 0) {
                mData.addAll(result.getData().getUrlList());
                L.e("AllSummerCampFragment mData=" + mData.size());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // mTvEmpty is shown only while mData is empty, and is null-checked because the view may
        // already be unbound.
        if (mData.isEmpty()) {
            if (mTvEmpty != null)
                mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            if (mTvEmpty != null)
                mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void summerCampDaySuccess(SummerCampDayBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        if (mScrollView != null && mScrollView.isRefreshing()) {
            mScrollView.onRefreshComplete();
        }
        // The page is stepped back before the activity check, so a retry asks for it again.
        if (mIndex > 0) mIndex--;
        if (getActivity() != null && !getActivity().isFinishing()) {
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    /**
     * 夏令营广播
     */
    private class SummerCampReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is acted on, matching the filter set in registerBroadCast.
            if (intent.getAction().equals("com.syl.summer.camp")) {
                // getStringExtra gives null when the broadcast has no "date" extra, and getDate
                // then returns null.
                mDate = intent.getStringExtra("date");
                L.e("AllSummerCampFragment mDate=" + mDate);
                // The reload is scheduled only when NetWorkLinstener.isHasNetWork returns true;
                // otherwise the new date is kept for the next pull.
                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The list is cleared and reset to page 0 before the new date is
                            // fetched; mScrollView may be unbound by the time this task runs.
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                            mIndex = 0;
                            if (mScrollView != null) {
                                mScrollView.setRefreshing();
                            }
                            mPresenter.summerCamp();
                        }
                    }, 300);
                }
            }
        }
    }
}
