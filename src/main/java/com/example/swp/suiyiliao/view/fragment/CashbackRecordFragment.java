/*
 * Shows a paged list of transaction records in a pull-to-refresh list. The rows are fetched by
 * RecordPresenter, and this fragment gives it the user id, page index, page size and mark through
 * its IRecordView getters. initData sets up the presenter, list, adapter and empty view, then
 * starts the first load 300 ms later. Pull-down resets index to 0 and pull-up raises it by one.
 * The result callbacks replace or extend the shared mData list, step index back when a page brings
 * nothing, and stop the refresh spinner.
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

public class CashbackRecordFragment extends BaseFragment implements IRecordView, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.lv_translation)
    PullToRefreshListView mLvTranslation;
    private String mUserId;
    /**
     * Zero-based page number, sent as a string by getIndex. Page 0 replaces the list, while any
     * later page is appended to it.
     */
    private int index = 0;
    /**
     * Page size, sent as "10" by getNumber on every request.
     */
    private final int number = 10;
    private RecordPresenter mPresenter;
    private TransactionRecordAdapter mAdapter;
    private List<TransactionRecordBean.DataBean.QbChargeCostLogBean> mData;
    private EmptyLayout mEmptyLayout;

    public static CashbackRecordFragment newInstance() {
        CashbackRecordFragment fragment = new CashbackRecordFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setRootView(R.layout.fragment_transaction_record);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mPresenter = new RecordPresenter(getActivity());
        mPresenter.attachView(this);
        // Falls back to an empty string when no user id is stored.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mLvTranslation.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTranslation.setOnRefreshListener(this);
        // The empty layout wraps the inner ListView of the pull-to-refresh widget and starts in
        // its empty state until a reply arrives.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvTranslation.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无交易记录!");
        mEmptyLayout.showEmpty();
        mData = new ArrayList<>();
        mAdapter = new TransactionRecordAdapter(getActivity(), mData, R.layout.item_transaction_record);
        mLvTranslation.setAdapter(mAdapter);
        // The first load is posted 300 ms later on a Handler bound to the calling thread's looper.
        // setRefreshing is skipped if the list field was cleared meanwhile, but the request is
        // still sent.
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
        return "3";
    }

    @Override
    public void transactionRecordSuccess(TransactionRecordBean result) {
        // The spinner is stopped before the code is checked, so both success and error replies end
        // the refresh.
        if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
            mLvTranslation.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 comes from a pull-down or the first load, so the old rows are dropped before
            // the new ones are added.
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
            // A non-zero code undoes the pull-up's increment the same way, and the server's text
            // is shown as an error.
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // Shows the empty layout whenever no rows remain after this reply, including after a
        // failed first page.
        if (mData.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The index is stepped back before the attachment check, so it is corrected even when the
        // UI part below is skipped.
        if (index > 0) {
            index--;
        }
        // The failure is only handled in the UI while the fragment is still attached and its
        // activity is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvTranslation != null && mLvTranslation.isRefreshing()) {
                mLvTranslation.onRefreshComplete();
            }
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 0, which makes the success callback clear mData
        // before adding rows.
        index = 0;
        mPresenter.transactionRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The index is advanced before the request and stepped back if that page fails or comes
        // back empty, so the next pull-up asks for the same page again.
        index++;
        mPresenter.transactionRecord();
    }
}
