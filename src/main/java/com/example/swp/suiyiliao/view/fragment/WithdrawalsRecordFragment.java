/*
 * Shows a paged, pull-to-refresh record list for mark "6", with RecordPresenter as the data source
 * and this fragment as its IRecordView. initData attaches the presenter, builds the adapter over
 * mData, and after 300 ms shows the indicator and queries page 0. Pull-down resets index to 0 and
 * pull-up increments it. Answers arrive through transactionRecordSuccess, which clears the rows on
 * page 0 and otherwise appends, or through onFailure. On an error code or a failure, index steps
 * back by one. The steps match WagesRecordFragment except for the mark and a null check on the
 * activity in onFailure.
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
 * 提现记录页面
 */
public class WithdrawalsRecordFragment extends BaseFragment implements IRecordView, PullToRefreshBase.OnRefreshListener2 {
    /**
     * Zero-based page number. 0 makes the next successful result replace mData.
     */
    private int index = 0;
    /**
     * Page size of 10, returned as a string by getNumber.
     */
    private final int number = 10;

    private RecordPresenter mPresenter;
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;
    private TransactionRecordAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    /**
     * User id from preferences; an empty string when none is stored.
     */
    private String mUserId;
    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;


    public static WithdrawalsRecordFragment newInstance() {
        WithdrawalsRecordFragment withdrawalsRecordFragment = new WithdrawalsRecordFragment();
        return withdrawalsRecordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");

        // BOTH enables pull-down (page 0) and pull-up (next page) on this list.
        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);
        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        // The empty message shows until rows arrive, and again whenever mData ends up empty after
        // a result.
        mEmptyLayout.showEmpty();
        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);
        // The delayed first load sets the indicator only while the view is bound; the presenter is
        // queried even if it is not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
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
        // Every query from this fragment carries this mark.
        return "6";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        // The indicator is stopped before the code is checked, so errors end it too.
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 replaces the rows and later pages append: index 0 with 10 records gives 10
            // rows, then index 1 with 2 more gives 12. A null or empty list adds nothing.
            if (index == 0)
                mData.clear();
            if (result.getData().getQbChargeCostLog() != null && result.getData().getQbChargeCostLog().size() > 0)
                mData.addAll(result.getData().getQbChargeCostLog());

            mAdapter.notifyDataSetChanged();
        } else {
            // An error code steps index back, so a retried pull-up asks for the same page again.
            if (index > 0)
                index--;
            SVProgressHUD.showErrorWithStatus(getActivity(),result.getText());
        }

        // Shows the empty message when there are still no rows after success or error.
        if (mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // For example, a failed page 3 leaves index at 2, so the next pull-up asks for page 3
        // again. Page 0 is never decremented.
        if (index > 0)
            index--;
        // Skips UI work once the host activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
                mLvTranslation.onRefreshComplete();
            }
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts paging, so the next success clears mData first.
        index = 0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up moves to the next page, and transactionRecordSuccess appends its rows.
        index++;
        mPresenter.transactionRecord();
    }
}
