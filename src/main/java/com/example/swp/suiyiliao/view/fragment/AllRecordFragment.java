/*
 * Shows transaction records as a paged pull-to-refresh list, and exposes its request values to the
 * attached RecordPresenter through the IRecordView getters, with getMark fixed at "0". initData
 * wires the presenter, list, adapter and empty layout, then shows the refresh spinner after 300 ms
 * and asks for page 0. Pulling down resets index to 0, so the next success replaces mData. Pulling
 * up advances index, so the next success appends to it. onFailure steps index back.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TransactionRecordAdapter;
import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.IRecordView;
import com.example.swp.suiyiliao.presenter.RecordPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:交易记录
 */

public class AllRecordFragment extends BaseFragment implements IRecordView, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;

    /**
     * Built in initData over the list's inner view and shown again whenever a response leaves
     * mData empty.
     */
    private EmptyLayout mEmptyLayout;
    private RecordPresenter mPresenter;
    /**
     * Same list the adapter was built on, so a change here shows after notifyDataSetChanged; only
     * a page-0 success clears it.
     */
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;
    private TransactionRecordAdapter mAdapter;

    /**
     * Zero-based page number: set to 0 on pull-down, raised by 1 on pull-up, lowered by 1 on
     * failure, and never below 0.
     */
    private int index = 0;
    private String mUserId;
    private final int number = 10;

    public static AllRecordFragment newInstance() {

        AllRecordFragment allRecordFragment = new AllRecordFragment();
        return allRecordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before the base class's onCreateView runs, and ButterKnife fills
        // mLvTranslation from the view that call returns.
        setRootView(R.layout.fragment_transaction_record);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter = new RecordPresenter(getActivity());
        mPresenter.attachView(this);
        // Falls back to an empty string when no userID is saved, and getUserId returns that value
        // unchanged.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");

        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);

        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        mEmptyLayout.showEmpty();

        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);
        L.e("222222222222222222222222222222222");
        /**
         * 显示刷新样式
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later; the view is null-checked because onDestroyView may have
                // unbound it by then, while the request is made either way.
                if (mLvTranslation != null) {
                    mLvTranslation.setRefreshing();
                }
                mPresenter.transactionRecord();
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mLvTranslation to null, which is why the callbacks test it before use.
        ButterKnife.unbind(this);
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        return String.valueOf(number);
    }

    @Override
    public String getMark() {
        return "0";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        // The spinner is stopped first, so it ends for both a success and an error code.
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        // A code of 0 counts as success; any other code shows result.getText() as an error and
        // leaves mData unchanged.
        if (result.getCode() == 0) {
            // With ten rows shown, a page-0 success still leaves ten rows, while a page-1 success
            // brings the list to twenty.
            if (index == 0) {
                mData.clear();
            }
            if (result.getData().getQbChargeCostLog() != null && result.getData().getQbChargeCostLog().size() > 0) {
                mData.addAll(result.getData().getQbChargeCostLog());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Example: a failure at index 2 drops it to 1, so the next pull-up asks for page 2 again;
        // this happens even when the activity is gone.
        if (index > 0) {
            index--;
        }
        // Nothing is updated once the fragment is detached or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
                mLvTranslation.onRefreshComplete();
            }
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        index =0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // index is stepped back on failure but not on an empty page, so after an empty page the
        // next pull-up asks for the page after it.
        index++;
        mPresenter.transactionRecord();
    }

}
