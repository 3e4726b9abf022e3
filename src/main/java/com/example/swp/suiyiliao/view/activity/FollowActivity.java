/*
 * Shows the signed-in user's followed accounts in a pull-to-refresh list, loaded page by page
 * through FanFollowPresenter, and lets the user unfollow one after confirming in a bottom popup.
 * The activity is also the presenter's view: it supplies the user id, page index, page size and
 * target id through getters, and it receives results in followListSuccess, cancelFollowSuccess and
 * onFailure. mIndex is the shared page counter: a pull-down resets it to 0, a pull-up advances it,
 * and failed loads roll it back. mData backs the adapter, and a tap on an item's follow button
 * records that item's id and position for the later unfollow result.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FollowAdapter;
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

/**
 * 关注列表界面
 */
public class FollowActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2, IFanFollowView {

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
    @Bind(R.id.lv_follow)
    PullToRefreshListView mLvFollow;
    @Bind(R.id.activity_follow)
    RelativeLayout mActivityFollow;//popupwindow依附的view

    private EmptyLayout mEmptyLayout;
    private List<FollowListBean.DataBean.MyAttentionListBean> mData;
    private FollowAdapter mAdapter;
    private String mUserId;
    /**
     * Zero-based number of the page the current load requests; getIndex reports it as a string.
     */
    private int mIndex;
    private String mOtherId;
    /**
     * Position in mData of the item being unfollowed; cancelFollowSuccess removes this index.
     */
    private int mPos;
    private FanFollowPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.app_follows);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Relies on mAdapter already having been created in initData. Only taps on an item's
        // tv_follow view are acted on.
        mAdapter.setListener(new FollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                switch (v.getId()) {
                    case R.id.tv_follow:
                        // The followed account's id is kept so getOtherId can report it when
                        // cancelFollow runs.
                        mOtherId = mData.get(pos).getAttention();
                        mPos = pos;
                        showPopupWindow();//调用popupWindow窗口
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new FanFollowPresenter(this);
        mPresenter.attachView(this);

        // Falls back to an empty string when no user id has been stored.
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");

        // BOTH enables pull-down to reload and pull-up for the next page, and both are routed to
        // this activity's OnRefreshListener2 callbacks.
        mLvFollow.setMode(PullToRefreshBase.Mode.BOTH);
        mLvFollow.setOnRefreshListener(this);

        // The empty layout is attached to the inner ListView and shown at once, so the screen
        // reads "no follows" until data arrives.
        mEmptyLayout = new EmptyLayout(this, mLvFollow.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.app_no_follow));

        mEmptyLayout.showEmpty();

        mData = new ArrayList<>();
        mAdapter = new FollowAdapter(this, mData, R.layout.item_fan_follow);
        mLvFollow.setAdapter(mAdapter);

        // The first load starts 300 ms later on the main thread. setRefreshing shows the spinner,
        // so followListSuccess or onFailure finds isRefreshing true and closes it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mIndex = 0;
                mLvFollow.setRefreshing();
                mPresenter.followList();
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

    /**
     * 弹出popupwindow窗口
     */
    private void showPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_window_follow, null);

        TextView tvSure = (TextView) popView.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);

        // The window is full width and as tall as its content. Making it focusable lets it take
        // touches and key events while open.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        popWindow.setFocusable(true);

        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        //取消关注按钮
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent first and the popup is then closed; the list changes only
                // when cancelFollowSuccess reports code 0.
                mPresenter.cancelFollow();
                popWindow.dismiss();
            }
        });

        //设置背景
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        popWindow.setBackgroundDrawable(dw);
        //设置屏幕透明度
        setBackgroundAlpha(0.5f);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        // The popup is anchored to the root layout and centred at the bottom of the screen.
        popWindow.showAtLocation(mActivityFollow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置屏幕背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, so everything behind the popup fades.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mIndex = 0;
        mPresenter.followList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: after pages 0 and 1 have loaded, a pull-up sets mIndex to 2 and requests page
        // 2.
        mIndex++;
        mPresenter.followList();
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
        // Page size: each request asks for 10 entries.
        return String.valueOf(10);
    }

    @Override
    public String getOtherId() {
        return mOtherId;
    }

    /**
     * 获取关注列表有分页接口成功
     */
    @Override
    public void followListSuccess(FollowListBean result) {
        // The refresh spinner is closed first, whether or not the call succeeded.
        if (mLvFollow.isRefreshing()) {
            mLvFollow.onRefreshComplete();
        }

        // Code 0 means success. Page 0 replaces the list, and later pages are appended to it.
        if (result.getCode() == 0) {
            if (mIndex == 0) {
                mData.clear();
            }
            mData.addAll(result.getData().getMyAttentionList());
            mAdapter.notifyDataSetChanged();

        } else {
            // On error the page counter steps back so the next pull-up asks for the same page
            // again. For example, a failed page 3 leaves mIndex at 2, and the next pull-up
            // requests page 3 again. The counter never goes below 0.
            if (mIndex > 0) {
                mIndex--;
            }
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

        // The empty view is shown again only if nothing has loaded; a non-empty list leaves it as
        // it is.
        if (mData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * 获取关注列表无分页接口成功
     */
    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {

    }

    /**
     * 获取粉丝列表有分页接口成功
     */
    @Override
    public void fanListSuccess(FanListBean result) {

    }

    /**
     * 获取粉丝列表无分页接口成功
     */
    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }

    /**
     * 获取粉丝、关注数接口成功
     */
    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {

    }

    /**
     * 添加关注接口成功
     */
    @Override
    public void addFollowSuccess(ResultBean result) {

    }

    /**
     * 取消关注接口成功
     */
    @Override
    public void cancelFollowSuccess(ResultBean result) {
        // On success the entry at mPos is removed locally instead of reloading the whole list.
        if (result.getCode() == 0) {
            mData.remove(mPos);
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    /**
     * 判断是否关注接口成功
     */
    @Override
    public void isAttentionSuccess(AttentionBean result) {

    }

    /**
     * 接口获取数据失败时执行
     */
    @Override
    public void onFailure(String failedMessage) {
        // Skipped while the activity is finishing, so no views are touched during teardown.
        if (!isFinishing()) {
            if (mLvFollow.isRefreshing()) {
                // The page counter is rolled back only when a refresh was in progress, matching
                // the rollback in followListSuccess.
                if (mIndex > 0) {
                    mIndex--;
                }
                mLvFollow.onRefreshComplete();
            }

            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
