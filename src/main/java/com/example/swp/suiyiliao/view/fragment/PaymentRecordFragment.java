/*
 * Shows a user's records as a pull-to-refresh list, fetched ten rows per page, with mark "7".
 * initData attaches a RecordPresenter to this view and sends the first request after 300 ms.
 * Pull-down and pull-up set index and then send another request. The presenter's answer arrives in
 * transactionRecordSuccess or onFailure, which stop the spinner, replace or append rows and keep
 * index matched to the last page that loaded.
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

public class PaymentRecordFragment extends BaseFragment implements IRecordView, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;
    /**
     * The list handed to the adapter; it is cleared and filled in place, never reassigned after
     * initData.
     */
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;
    private String mUserId;
    private RecordPresenter mPresenter;
    /**
     * Zero-based page number. Pull-down sets it to 0 and pull-up adds 1. A failure, an error code
     * or an empty later page takes it back by 1, but never below 0.
     */
    private int index = 0;
    private final int number = 10;
    private TransactionRecordAdapter mAdapter;
    private EmptyLayout mEmptyLayout;

    public static PaymentRecordFragment newInstance() {
        PaymentRecordFragment paymentRecordFragment = new PaymentRecordFragment();
        return paymentRecordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRootView(R.layout.fragment_transaction_record);
        ButterKnife.bind(this, super.onCreateView(inflater,container,savedInstanceState));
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
        // Falls back to an empty string when no user ID is stored.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);
        // The empty view wraps the inner ListView and is shown before any rows arrive.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        mEmptyLayout.showEmpty();
        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);
        // By the time this runs, onDestroyView may have nulled mLvTranslation. Only the spinner is
        // guarded, so the request is sent either way.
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
        // Unbinding sets mLvTranslation to null, which is why the callbacks check it.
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
        // Request constant; it is the only value that differs between this fragment and the
        // recharge and refund ones.
        return "7";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 replaces the list, so a pull-down does not duplicate rows; later pages
            // append.
            if (index == 0) {
                mData.clear();
            }
            // A null or empty page adds nothing and steps index back, so the next pull-up asks for
            // the same page again.
            if (result.getData().getQbChargeCostLog() != null && result.getData().getQbChargeCostLog().size() > 0) {
                mData.addAll(result.getData().getQbChargeCostLog());
            } else if (index > 0) {
                index--;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // On a nonzero code, the page step is undone and the server's text is shown as an
            // error.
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
        // Stepped back even if the activity is finishing, so index still names the last loaded
        // page.
        if (index > 0) {
            index--;
        }
        // Nothing is updated once the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
                mLvTranslation.onRefreshComplete();
            }
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        index = 0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        index = index + 1;
        mPresenter.transactionRecord();
    }
}
