/*
 * Shows an on/off-duty work screen: initData attaches two presenters, fills the name and avatar
 * from shared preferences, and requests page statistics and scrolling items, whose results come
 * back through the IWorkView and IScrollingInfoView callbacks. Tapping the work button records the
 * requested state in mIsOnLine and calls the presenter, which reads it through getIsOnLine and
 * getUserId_2. A successful reply flips the static isWork flag, the button label, notification
 * capture and the mask. A local "com.syl.work" broadcast can also set isWork and the mask, then
 * refreshes the statistics.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.PageInfoDisplayBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.UPMarqueeView;
import com.example.swp.suiyiliao.iviews.IScrollingInfoView;
import com.example.swp.suiyiliao.iviews.IWorkView;
import com.example.swp.suiyiliao.presenter.ScrollingInfoPresenter;
import com.example.swp.suiyiliao.presenter.WorkPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

@SuppressWarnings("ALL")
public class WorkFragment extends BaseFragment implements IWorkView, IScrollingInfoView {


    @Bind(R.id.view_flipper)
    UPMarqueeView mViewFlipper;
    @Bind(R.id.llt_flipper)
    LinearLayout mLltFlipper;
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_order_count)
    TextView mTvOrderCount;
    @Bind(R.id.tv_score)
    TextView mTvScore;
    @Bind(R.id.tv_ranking)
    TextView mTvRanking;
    @Bind(R.id.llt_user_info)
    LinearLayout mLltUserInfo;
    @Bind(R.id.tv_trading_count)
    TextView mTvTradingCount;
    @Bind(R.id.tv_miss_count)
    TextView mTvMissCount;
    @Bind(R.id.rlt_info)
    RelativeLayout mRltInfo;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.view_mask)
    View mViewMask;
    /**
     * Static, so every instance shares it: onClick reads it to pick the next state, workSuccess
     * and WorkReceiver write it, and onDestroy resets it to false.
     */
    public static Boolean isWork = false;
    /**
     * 用户ID
     */
    private String mUserId;
    private WorkPresenter mPresenter;
    private ScrollingInfoPresenter mScrollingInfoPresenter;
    /**
     * 头像显示配置
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyiguantouxing)
            .showImageForEmptyUri(R.mipmap.fanyiguantouxing)
            .showImageOnFail(R.mipmap.fanyiguantouxing)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();
    /**
     * Holds "on" or "off", set in onClick just before mPresenter.work(), so it is the requested
     * state, not the confirmed one.
     */
    private String mIsOnLine;
    private WorkReceiver mWorkReceiver;
    private List<ScrollingInfoBean.DataBean.QueryAllPublishTarnsBean> mData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_work);
        // Registered here and unregistered in onDestroyView, pairing the receiver with the view's
        // lifetime.
        registerBroadCast();
        // Binds the @Bind fields and the @OnClick handler to the root view built by the base
        // class.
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

        // Each presenter is attached to this fragment so its results arrive through this class's
        // view callbacks.
        mPresenter = new WorkPresenter(getActivity());
        mPresenter.attachView(this);
        mScrollingInfoPresenter = new ScrollingInfoPresenter(getActivity());
        mScrollingInfoPresenter.attachView(this);

        // Falls back to an empty string when no ID is stored.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // 用户名
        String userName = SharedPreferencesHelper.getPrefString(getActivity(), "nickName", "");
        // 用户头像
        String userHeader = SharedPreferencesHelper.getPrefString(getActivity(), "userface", "");
        mTvName.setText(userName);
        // An empty URL skips loading; otherwise mUserImageOptions shows the default avatar while
        // loading, on an empty URI and on failure.
        if (!TextUtils.isEmpty(userHeader)) {
            // 加载头像
            ImageLoader.getInstance().displayImage(userHeader, mCivHeader, mUserImageOptions);
        }

        mPresenter.pageInfoDisplay();
        mScrollingInfoPresenter.scrollingInfo();

    }

    @OnClick(R.id.tv_work)
    public void onClick() {

        // Without a network nothing happens: no HUD, no request, and isWork stays as it is.
        if (NetWorkLinstener.isHasNetWork(getActivity())) {
            // Example: isWork is false, so the HUD reads "上班中..." and mIsOnLine becomes "on";
            // after a code-0 reply, workSuccess sets isWork to true.
            if (isWork) {
                SVProgressHUD.showWithStatus(getActivity(), "下班中...");
                mIsOnLine = "off";
            } else {
                SVProgressHUD.showWithStatus(getActivity(), "上班中...");
                mIsOnLine = "on";
            }
            // The progress HUD stays up until workSuccess dismisses it.
            mPresenter.work();
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getIsOnLine() {
        return mIsOnLine;
    }

    @Override
    public String getIsService() {
        return null;
    }

    @Override
    public void serviceStatusSuccess(ResultBean result) {

    }

    @Override
    public void pageInfoDisplaySuccess(PageInfoDisplayBean result) {
        // Code 0 fills the labels; any other code shows the server text in an error HUD and leaves
        // the labels unchanged.
        if (result.getCode() == 0) {

            // Each label is a string-resource prefix joined to the value from the response data.
            mTvOrderCount.setText(getString(R.string.app_singular_number) + result.getData().getFinishedOrder());
            mTvScore.setText(getString(R.string.app_score) + result.getData().getStar());
            mTvRanking.setText(getString(R.string.app_ranking) + result.getData().getSort());
            mTvTradingCount.setText(getString(R.string.app_platform_volumn) + result.getData().getTotalOrder() + getString(R.string.app_single));
            // The missed-order count is shown without a prefix.
            mTvMissCount.setText(result.getData().getMissedOrder());
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

    }

    @Override
    public void workSuccess(ResultBean result) {
        SVProgressHUD.dismiss(getActivity());
        // The new state is chosen from the current isWork, not from mIsOnLine; a non-zero code
        // shows the server text and changes nothing.
        if (result.getCode() == 0) {
            if (isWork) {
                isWork = false;
                // Going off duty turns notification capture off and shows the mask view.
                mTvWork.setText(getString(R.string.app_trans_off));
                MyApplication.getInstance().setCatchNotifiycation(false);
                ToastUtils.showShort(getActivity(), "已下班");
                mViewMask.setVisibility(View.VISIBLE);
            } else {
                isWork = true;
                // Going on duty turns notification capture on and hides the mask view.
                mTvWork.setText(getString(R.string.app_trans_on));
                MyApplication.getInstance().setCatchNotifiycation(true);
                ToastUtils.showShort(getActivity(), "已上班");
                mViewMask.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Every failure shows the same network-unavailable message, whatever failedMessage holds.
        SVProgressHUD.showInfoWithStatus(getActivity(), getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Matches the registration made in registerBroadCast during onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mWorkReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Resetting the shared flag makes the next instance start off duty.
        isWork = false;
    }

    /**
     * LocalBroadcastManager only delivers intents sent within this app's process.
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.work");
        mWorkReceiver = new WorkReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mWorkReceiver, filter);
    }

    @Override
    public void scrollingInfoSuccess(ScrollingInfoBean result) {
        if (result.getCode() == 0) {
            // A null or empty list hides the whole flipper row.
            mData = result.getData().getQueryAllPublishTarns();
            if (mData != null && mData.size() > 0) {
                mLltFlipper.setVisibility(View.VISIBLE);
                // Passes "2" as it stands, together with the list, before flipping starts.
                mViewFlipper.setViews(mData, "2");
                mViewFlipper.startFlipping();
            } else {
                mLltFlipper.setVisibility(View.GONE);
            }

        }else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    private class WorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, even though the filter admits only this one.
            if ("com.syl.work".equals(intent.getAction())) {
                // The value "off" means off duty; any other value is treated as on duty.
                String workInfo = intent.getStringExtra("work_status");

                L.e("workInfo=" + workInfo);

                // Unlike workSuccess, this branch changes neither the button label nor
                // notification capture.
                if (workInfo.equals("off")) {
                    isWork = false;
                    mViewMask.setVisibility(View.VISIBLE);
                } else {
                    isWork = true;
                    mViewMask.setVisibility(View.GONE);
                }
                // Refreshes the statistics after the status change, and the result arrives in
                // pageInfoDisplaySuccess.
                mPresenter.pageInfoDisplay();
            }
        }
    }

}
