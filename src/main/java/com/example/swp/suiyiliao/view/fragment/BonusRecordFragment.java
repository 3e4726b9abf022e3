/*
 * Shows a second transaction list with the same layout, adapter and presenter calls as
 * AllRecordFragment, but getMark returns "5". Page 0 is requested 300 ms after initData. Pull-down
 * reloads from page 0, and pull-up moves to the next page. Unlike AllRecordFragment, index is also
 * stepped back when a page comes back empty or with an error code, so the next pull-up asks for
 * the same page again.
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
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:奖金消费记录
 */

public class BonusRecordFragment extends BaseFragment implements IRecordView, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;

    private EmptyLayout mEmptyLayout;
    private RecordPresenter mPresenter;
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;
    private TransactionRecordAdapter mAdapter;

    /**
     * Zero-based page number that stays at the last page which returned rows, and never goes below
     * 0.
     */
    private int index = 0;
    private String mUserId;
    /**
     * Page size, fixed at 10 and returned as a string by getNumber.
     */
    private final int number = 10;

    public static BonusRecordFragment newInstance() {

        BonusRecordFragment bonusRecordFragment = new BonusRecordFragment();
        return bonusRecordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before the base class's onCreateView runs, and ButterKnife binds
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
        // Falls back to an empty string when no userID is saved.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");

        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);

        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        // Shown before the first request, and again whenever a response leaves mData empty.
        mEmptyLayout.showEmpty();

        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);

        /**
         * 显示刷新样式
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later; the view may have been unbound by then, so it is
                // null-checked, while the request is made either way.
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
        // Unbinding nulls mLvTranslation, which is why later callbacks test it first.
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
        return "5";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        // The spinner is stopped before the result is examined, so it ends on every outcome.
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // A page-0 success replaces the rows instead of appending them.
            if (index == 0) {
                mData.clear();
            }
            if (result.getData().getQbChargeCostLog() != null && result.getData().getQbChargeCostLog().size() > 0) {
                mData.addAll(result.getData().getQbChargeCostLog());
            } else if (index > 0) {
                index--;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // A non-zero code also rolls the page back before the error text is shown, leaving
            // mData untouched.
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // A failed page is retried on the next pull-up, since index is stepped back even if the
        // activity is finishing.
        if (index > 0) {
            index--;
        }
        // A failure that arrives after detach is ignored.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
                mLvTranslation.onRefreshComplete();
            }
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The next success clears mData, so the list is rebuilt from the first page.
        index =0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A failed or empty page steps index back in the result callbacks.
        index++;
        mPresenter.transactionRecord();
    }

}
