/*
 * Shows the current user's fans in a pull-to-refresh list, loaded page by page through
 * FanFollowPresenter, and lets each row follow that fan back. initData builds the presenter,
 * adapter and empty-state layout, then schedules a first load; a pull down resets the page and a
 * pull up advances it. The view-interface getters expose the user id from shared preferences, the
 * page number mIndex, a page size of 10 and the fan id chosen for following. fanListSuccess,
 * addFollowSuccess and onFailure handle the results, keeping mIndex, mData and the refresh
 * indicator consistent.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FanAdapter;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class FanActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2, IFanFollowView {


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
    @Bind(R.id.lv_fan)
    PullToRefreshListView mLvFan;
    @Bind(R.id.activity_fan)
    RelativeLayout mActivityFan;
    private FanFollowPresenter mPresenter;
    private EmptyLayout mEmptyLayout;
    /**
     * Zero-based page number. It only advances on pull-up and is stepped back when that page
     * fails, so a retry asks for the same page again.
     */
    private int mIndex;
    private FanAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<FanListBean.DataBean.MyFansListBean> mData;
    private String mOtherId;
    /**
     * Follow button of the last tapped row. addFollowSuccess updates this view, so if a second row
     * is tapped before the first reply arrives, only the later button changes.
     */
    private TextView mTvFollow;
    private String mUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_fan);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // mAdapter is created in initData, so this needs initData to have run first or it throws a
        // NullPointerException.
        mAdapter.setListener(new FanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_follow:
                        mTvFollow = (TextView) v.findViewById(R.id.tv_follow);
                        // Stores the row's fan id in mOtherId, which getOtherId returns, before
                        // asking the presenter to follow.
                        mOtherId = mData.get(position).getFans();
                        mPresenter.addFollow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new FanFollowPresenter(this);
        mPresenter.attachView(this);
        mLvFan.setMode(PullToRefreshBase.Mode.BOTH);
        mLvFan.setOnRefreshListener(this);
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        mData = new ArrayList<>();
        mAdapter = new FanAdapter(this, mData,R.layout.item_fan_follow);

        mLvFan.setAdapter(mAdapter);
        //空数据
        mEmptyLayout = new EmptyLayout(this, mLvFan.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.app_no_fan));

        mEmptyLayout.showEmpty();
        /**
         * 自动刷新
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                mLvFan.setRefreshing();
                mPresenter.fanList();
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        mPresenter.fanList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: after pages 0 and 1 have loaded, a pull-up makes mIndex 2; if that request
        // fails, fanListSuccess or onFailure sets it back to 1.
        mIndex++;
        mPresenter.fanList();
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getIndex() {
        return String.valueOf(mIndex);
    }

    @Override
    public String getNumber() {
        // Fixed page size of 10 rows per request.
        return String.valueOf(10);
    }

    @Override
    public String getOtherId() {
        return mOtherId;
    }

    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {

    }

    @Override
    public void fanListSuccess(FanListBean result) {
        // The indicator is stopped before the result is examined, so it ends on both success and
        // error codes.
        if (mLvFan.isRefreshing()) {
            mLvFan.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            // Page 0 replaces the list while later pages append, so a pull-down discards
            // everything loaded before.
            if (0 == mIndex) {
                mData.clear();
            }
            mData.addAll(result.getData().getMyFansList());
            mAdapter.notifyDataSetChanged();
        } else {
            if (mIndex > 0) {
                mIndex--;
            }
            SVProgressHUD.showErrorWithStatus(FanActivity.this, result.getText());
        }
        // Checked after both branches, so an error on the first load still leaves the empty
        // message showing.
        if (mData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {

    }

    @Override
    public void addFollowSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            mTvFollow.setText(R.string.app_mutual_follow);
            // setCompoundDrawables draws with whatever bounds are already set on the drawable,
            // which is why they are sized to its minimum width and height first; the icon is
            // placed above the text.
            Drawable drawable = getResources().getDrawable(R.mipmap.mutual_follow);
                /*这一步必须要做,否则不会显示.*/
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvFollow.setCompoundDrawables(null, drawable, null, null);
        } else {
            SVProgressHUD.showErrorWithStatus(FanActivity.this, result.getText());
        }
    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {

    }

    @Override
    public void isAttentionSuccess(AttentionBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Nothing is touched once the activity is finishing. The page is rolled back only when a
        // refresh was in progress, and the mIndex > 0 guard keeps a failed pull-down at page 0
        // from going negative.
        if (!isFinishing()) {
            if (mLvFan.isRefreshing()) {
                if (mIndex > 0) {
                    mIndex--;
                }
                mLvFan.onRefreshComplete();
            }
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
