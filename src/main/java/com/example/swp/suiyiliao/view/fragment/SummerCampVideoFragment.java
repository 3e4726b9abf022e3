/*
 * Shows a two-column grid of summer camp videos for one date, requested ten at a time through
 * SummerCampPresenter, with results arriving in summerCampSuccess or onFailure. The date starts
 * from the fragment arguments, and a "com.syl.summer.camp" broadcast can swap it and restart from
 * the first page. Pull-down reloads page 0 and pull-up fetches the next one, with mIndex, mData
 * and the adapter as the shared state. Tapping an item opens PlayerActivity for that video.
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
import com.example.swp.suiyiliao.view.activity.PlayerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class SummerCampVideoFragment extends BaseFragment implements ISummerCampView {


    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    private SummerCampAdapter mAdapter;
    /**
     * Loaded items in page order. The adapter is built on this list and clicks index it by adapter
     * position, so it is edited in place and followed by notifyDataSetChanged.
     */
    private List<SummerCampBean.DataBean.UrlListBean> mData;
    private SummerCampPresenter mPresenter;
    private SummerCampReceiver mSummerCampReceiver;
    /**
     * Zero-based page returned by getIndex. A value of 0 makes the next success replace mData
     * rather than extend it.
     */
    private int mIndex = 0;

    private int mNumber = 10;

    /**
     * Returned by getDate. It remains null until the arguments or a broadcast set it.
     */
    private String mDate;


    public static SummerCampVideoFragment newInstance() {
        SummerCampVideoFragment summerCampVideoFragment = new SummerCampVideoFragment();

        return summerCampVideoFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id must be set before super.onCreateView, whose returned view is what
        // ButterKnife binds.
        setRootView(R.layout.fragment_all_summer_camp);

        // A receiver is registered on every view creation and removed in onDestroyView, so
        // registrations stay paired with view lifetimes.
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
                // Page 0 tells summerCampSuccess to drop the current list before adding the new
                // first page.
                mIndex = 0;
                mPresenter.summerCamp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The index is stepped back when the request fails.
                mIndex += 1;
                mPresenter.summerCamp();
            }
        });

        mAdapter.setListener(new SummerCampAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item's video and cover image URLs are passed under "video_url" and
                // "video_url_image". The position indexes mData directly because the adapter
                // shares that list.
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("video_url", mData.get(position).getUrl_video());
                intent.putExtra("video_url_image", mData.get(position).getUrl_image());
                startActivity(intent);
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

        L.e("SummerCampVideoFragment mDate=" + mDate);

        // BOTH enables the pull-down and pull-up gestures handled in initListener.
        mScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        mData = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SummerCampAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        // The first request is delayed 300 ms, and the view can be unbound in that time, hence the
        // null check before setRefreshing.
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
        // Matches the registerReceiver call in registerBroadCast.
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
        // Video requests use type "2", where the photo fragment returns "1".
        return "2";
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public String getIndex() {
        // Sent as text, for example page 3 becomes "3".
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(mNumber);
    }


    @Override
    public void summerCampSuccess(SummerCampBean result) {
        // The refresh spinner is stopped before the code is inspected, so it ends on both success
        // and error codes.
        if (mScrollView != null && mScrollView.isRefreshing()) {
            mScrollView.onRefreshComplete();
        }

        if (result.getCode() == 0) {
            // A first page replaces the list, while later pages append. For example, 10 items plus
            // a page of 7 gives 17.
            if (mIndex == 0) {
                mData.clear();
            }

            if (result.getData().getUrlList() != null && result.getData().getUrlList().size() > 0) {
                mData.addAll(result.getData().getUrlList());

                L.e("SummerCampVideoFragment mData=" + mData.size());
            }
            mAdapter.notifyDataSetChanged();

        } else {
            // A non-zero code keeps the current list and shows the server's message.
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        // Evaluated after both branches, so an error before any data loads still shows the empty
        // label.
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

        // The index is kept at 0 or above. A failed page 1 goes back to 0, and a failed page 0
        // stays 0.
        if (mIndex > 0) mIndex--;
        // No network check runs once the activity is null or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    /**
     * Shares its action with the photo fragment, so a single broadcast reloads both lists.
     */
    private class SummerCampReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.summer.camp")) {
                // Stored before the network check, so even without a connection the next pull-down
                // uses the new date.
                mDate = intent.getStringExtra("date");

                L.e("SummerCampVideoFragment mDate=" + mDate);

                if (NetWorkLinstener.isHasNetWork(getActivity())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The list is cleared and the index reset before the request so that
                            // videos from the previous date do not mix with the new page.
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
