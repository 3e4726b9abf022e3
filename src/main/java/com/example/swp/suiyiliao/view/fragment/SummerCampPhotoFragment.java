/*
 * Shows a two-column grid of summer camp photos for one date, fetched ten at a time through
 * SummerCampPresenter, which answers through summerCampSuccess or onFailure. The date comes from
 * the fragment arguments and can later be replaced by a "com.syl.summer.camp" broadcast, which
 * restarts loading from the first page. Pull-down reloads page 0 and pull-up asks for the next
 * page. mIndex, mData and the adapter are the state these paths share. Tapping a photo opens it
 * enlarged.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class SummerCampPhotoFragment extends BaseFragment implements ISummerCampView {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    private SummerCampAdapter mAdapter;
    /**
     * Holds every loaded item in page order. The adapter is built on this list and the click
     * handler indexes it by adapter position, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<SummerCampBean.DataBean.UrlListBean> mData;
    private SummerCampPresenter mPresenter;
    private SummerCampReceiver mSummerCampReceiver;
    /**
     * Zero-based page number returned by getIndex. At 0 the next success replaces mData instead of
     * appending to it.
     */
    private int mIndex = 0;

    private int mNumber = 10;

    /**
     * Returned by getDate. It stays null until the arguments or a broadcast supply one.
     */
    private String mDate;


    public static SummerCampPhotoFragment newInstance() {
        SummerCampPhotoFragment summerCampPhotoFragment = new SummerCampPhotoFragment();

        return summerCampPhotoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView, and the view that call returns is the
        // one ButterKnife binds the three fields on.
        setRootView(R.layout.fragment_all_summer_camp);

        // A receiver is registered each time the view is created and unregistered in
        // onDestroyView, which keeps one registration per view lifetime.
        registerBroadCast();

        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {

    }


    @Override
    protected void initListener() {

        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to page 0 makes summerCampSuccess clear the old list before the first
                // page is added.
                mIndex = 0;
                mPresenter.summerCamp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The index is stepped back if the request fails, so the next pull-up asks for the
                // same page again.
                mIndex += 1;
                mPresenter.summerCamp();
            }
        });

        mAdapter.setListener(new SummerCampAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps straight onto mData because the adapter was built on that same
                // list.
                PhotoUtil.EnlargedSheet(getActivity(), mData.get(position).getUrl_image());
            }
        });
    }


    @Override
    protected void initData() {
        mPresenter = new SummerCampPresenter(getActivity());
        mPresenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mDate = bundle.getString("date");
        }
        L.e("SummerCampPhotoFragment mDate=" + mDate);

        // BOTH turns on pull-down and pull-up, which drive the two refresh callbacks set in
        // initListener.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        mData = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SummerCampAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        // The first load runs 300 ms later, and the view may be unbound by then, so mScrollView is
        // null-checked before the spinner is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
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
        // Undoes the registration made in onCreateView.
        getActivity().unregisterReceiver(mSummerCampReceiver);
    }


    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.summer.camp");

        mSummerCampReceiver = new SummerCampReceiver();

        getActivity().registerReceiver(mSummerCampReceiver, filter);
    }



    @Override
    public String getFileType() {
        // Photo requests use type "1". The video fragment returns "2" through the same interface.
        return "1";
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public String getIndex() {
        // Returned as text, so an mIndex of 2 gives "2".
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }


    @Override
    public void summerCampSuccess(SummerCampBean result) {
        // The spinner stops first, whether or not the response code reports success.
        if (mScrollView != null && mScrollView.isRefreshing()) {
            mScrollView.onRefreshComplete();
        }

        if (result.getCode() == 0) {
            // Page 0 replaces the list and later pages append to it. For example, 10 loaded items
            // plus a pulled-up page of 10 leaves 20.
            if (mIndex == 0) {
                mData.clear();
            }

            if (result.getData().getUrlList() != null && result.getData().getUrlList().size() > 0) {
                mData.addAll(result.getData().getUrlList());

                L.e("SummerCampPhotoFragment mData=" + mData.size());
            }
            mAdapter.notifyDataSetChanged();

        } else {
            // On a non-zero code the list is left as it was and the server's text is shown.
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        // Checked after both branches, so an error on the first load with no data still shows the
        // empty label.
        if (mData.isEmpty()) {
            if (mTvEmpty != null) {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTvEmpty != null) {
                mTvEmpty.setVisibility(View.GONE);
            }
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

        // The index never goes below 0. A failed pull-up from page 2 returns to 1, while a failed
        // page 0 stays at 0.
        if (mIndex > 0) mIndex--;
        // The network check is skipped once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    /**
     * This fragment and the video fragment both listen for the same action, so one broadcast
     * reloads both.
     */
    private class SummerCampReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.summer.camp")) {
                // The date is replaced even when there is no network, so a later pull-down asks
                // for the new date.
                mDate = intent.getStringExtra("date");
                L.e("SummerCampPhotoFragment mDate=" + mDate);

                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Clearing the list and resetting to page 0 before the request keeps
                            // items from the old date out of the new results.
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
