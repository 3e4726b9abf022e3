/*
 * Shows a paged, pull-to-refresh list of translation records fetched through UserCountPresenter,
 * ten per page. mIndex is the page cursor: pulling down resets it to 0 and pulling up advances it,
 * and it is exposed as a string through getBeginIndex alongside getNumber. transRecordSuccess
 * either replaces or appends to the adapter's backing list, and both the success and failure paths
 * stop the refresh spinner and roll the cursor back on error. Tapping a row toggles that record's
 * click flag.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TransRecordAdapter;
import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IUserCountView;
import com.example.swp.suiyiliao.presenter.UserCountPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.example.swp.suiyiliao.view.fragment.NewsFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻译记录
 */

public class TransRecordActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2,
        IUserCountView, AdapterView.OnItemClickListener {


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
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.ptlv_trans_record)
    PullToRefreshListView mListView;

    private EmptyLayout mEmptyLayout;
    private UserCountPresenter mPresenter;
    private TransRecordAdapter mTransRecordAdapter;
    private List<TransRecordBean.DataBean.TransRecordsBean> mRecordsBeen;
    /**
     * Zero-based page number of the latest request; 0 means the next result replaces the list
     * instead of appending to it.
     */
    private int mIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_trans_record));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mPresenter = new UserCountPresenter(this);
        mPresenter.attachView(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        // The empty view wraps the inner list inside the pull-to-refresh widget and is shown from
        // the start until records arrive.
        mEmptyLayout = new EmptyLayout(this, mListView.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂无翻译记录！");
        mEmptyLayout.showEmpty();
        mRecordsBeen = new ArrayList<>();
        mTransRecordAdapter = new TransRecordAdapter(this, mRecordsBeen, R.layout.item_trans_record);
        mListView.setAdapter(mTransRecordAdapter);
        mListView.setOnItemClickListener(this);
        // The first load runs 300 ms later on this thread's looper, showing the refresh indicator
        // and requesting page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                mListView.setRefreshing();
                mPresenter.transRecord();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        mPresenter.transRecord();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page; for example, after two pull-ups from a fresh load the
        // begin index is 2.
        mIndex++;
        mPresenter.transRecord();

    }

    @Override
    public void userCountSuccess(UserCountBean result) {

    }

    @Override
    public void transRecordSuccess(TransRecordBean result) {
        // The spinner is stopped before anything else, so an error or an empty page never leaves
        // the list stuck refreshing.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // An empty page leaves the list unchanged. A non-empty page also copies its first
            // record's message, Chinese or English by the locale check, into the news fragment's
            // preview text when that view exists.
            if (result.getData().getTransRecords().size() > 0) {
                if (NewsFragment.tvTransRecordNews != null) {
                    if (WorldUtils.getInstance().isZh()) {
                        NewsFragment.tvTransRecordNews.setText(result.getData().getTransRecords().get(0).getTransMsgCN());
                    } else {
                        NewsFragment.tvTransRecordNews.setText(result.getData().getTransRecords().get(0).getTransMsgEN());
                    }
                }
                if (mIndex == 0) {
                    mRecordsBeen.clear();
                }
                mRecordsBeen.addAll(result.getData().getTransRecords());
                mTransRecordAdapter.notifyDataSetChanged();
            }
        } else {
            // An error undoes the earlier increment so the next pull-up asks for the same page
            // again; for example, a failed request for page 1 puts mIndex back to 0.
            if (mIndex > 0) {
                mIndex--;
            }
            ToastUtils.showShort(this, result.getText());
        }
        if (mRecordsBeen.size() <= 0) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public String getBeginIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        return String.valueOf(10);
    }

    @Override
    public void onFailure(String failedMessage) {
        // Does nothing once the activity is finishing; otherwise it mirrors the error branch of
        // transRecordSuccess: stop the refresh, show the empty view if there are no records, and
        // step the page back.
        if (!isFinishing()) {
            if (mListView != null && mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            if (mRecordsBeen.size() <= 0) {
                mEmptyLayout.showEmpty();
            }
            if (mIndex > 0) {
                mIndex--;
            }
            L.e(failedMessage);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions are taken as one past the record index, so position 1 toggles the first
        // record; its flag flips and the adapter redraws.
        if (mRecordsBeen.get(i - 1).getClick()) {
            mRecordsBeen.get(i - 1).setClick(false);
        } else {
            mRecordsBeen.get(i - 1).setClick(true);
        }
        mTransRecordAdapter.notifyDataSetChanged();
    }
}
