/*
 * Shows the users the current user follows and lets them be ticked for an invitation, reporting
 * each change of selection to the host activity. initData attaches a FanFollowPresenter to this
 * fragment and asks it for the unpaged follow list, and followListNoPageSuccess fills mData,
 * builds the adapter and toggles the empty label. Taps and two broadcasts (select all, unselect
 * all) edit the adapter's selection map and mCheckedData together, then pass mCheckedData to
 * SelectedCallBack. Only entries whose getInRoom value is "0" can be selected. The receiver is
 * registered in onCreateView and unregistered in onDestroyView.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.InvitationFollowAdapter;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页面的Fragment
 */
public class FollowFragment extends BaseFragment implements IFanFollowView {
    /**
     * Filled by FollowFragment$$ViewBinder when ButterKnife.bind runs in onCreateView, and set
     * back to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.lv_follow)
    ListView mLvFollow;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    private FanFollowPresenter mPresenter;
    private String mUserId;
    /**
     * Indexes in this list match ListView positions, so a key in the adapter's selection map and
     * an index here name the same entry.
     */
    private List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> mData;
    private InvitationFollowAdapter mAdapter;
    private FanFollowReceiver mFanFollowReceiver;
    private SelectedCallBack mSelectedCallBack;
    /**
     * Entries in the order they were ticked; the list is cleared and refilled rather than
     * replaced, so the callback always receives this same list object.
     */
    private List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> mCheckedData;

    public static FollowFragment newInstance() {
        FollowFragment followFragment = new FollowFragment();
        return followFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement SelectedCallBack, or this cast throws
        // ClassCastException when the fragment attaches.
        mSelectedCallBack = (SelectedCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before super.onCreateView is called, because the view returned by that
        // call is the one bound and returned.
        setRootView(R.layout.fragment_follow);
        // Paired with unregisterReceiver in onDestroyView, so each created view registers the
        // receiver once.
        registerBroadCast();
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        mLvFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose getInRoom is not "0" ignore taps entirely: no check box change and no
                // callback.
                if (mData.get(position).getInRoom().equals("0")) {
                    // The row's tag is read as a ViewHolder to reach its check box.
                    ViewHolder holder = (ViewHolder) view.getTag();
                    ((CheckBox) (holder.getView(R.id.check_box))).toggle();
                    // The new check box state is stored in the adapter's selection map under the
                    // tapped position.
                    mAdapter.getIsSelected().put(position, (((CheckBox) (holder.getView(R.id.check_box))).isChecked()));

                    // Example: tapping unticked row 2 sets the map to {2: true} and appends
                    // mData[2]; tapping it again stores false and removes that entry.
                    if (mAdapter.getIsSelected().get(position)) {
                        mCheckedData.add(mData.get(position));
                    } else {
                        mCheckedData.remove(mData.get(position));
                    }
                    // The callback receives the whole current selection after every change, not
                    // just the tapped row.
                    mSelectedCallBack.selectedFollow(mCheckedData);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is attached before followListNoPage is called, so its results come back
        // through this fragment's IFanFollowView methods.
        mPresenter = new FanFollowPresenter(getActivity());
        mPresenter.attachView(this);
        // The stored user id is read once here and handed to the presenter through getUserId_2.
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mData = new ArrayList<>();
        // Both lists start empty so tap and broadcast handlers have lists to work on before the
        // server replies.
        mCheckedData = new ArrayList<>();
        mPresenter.followListNoPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(mFanFollowReceiver);
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * This screen supplies no room, paging or other-user values, so these getters return null.
     */
    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getOtherId() {
        return null;
    }

    /**
     * Only the unpaged follow list is handled here; the other presenter results are left empty.
     */
    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {
        // A code of 0 counts as success; any other code shows the server text in an error HUD and
        // leaves mData as it was.
        if (result.getCode() == 0) {
            // This replaces mData with the server list, or an empty list when none is sent; an
            // adapter is only built for a non-empty list, so mAdapter can stay null.
            mData = result.getData().getMyAttentionListNoPage();
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (mData != null && mData.size() > 0) {
                mAdapter = new InvitationFollowAdapter(getActivity(), mData, R.layout.item_invitation_fan_follow);
                mLvFollow.setAdapter(mAdapter);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // The null check covers a reply that arrives after unbind has set mTvEmpty to null.
        if (mTvEmpty != null) {
            if (mData == null || mData.isEmpty()) {
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void fanListSuccess(FanListBean result) {

    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {

    }

    @Override
    public void addFollowSuccess(ResultBean result) {

    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {

    }

    @Override
    public void isAttentionSuccess(AttentionBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Every failure reported by the presenter goes to NetWorkLinstener.noWorkOrlangTime; the
        // message text is not used.
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }


    /**
     * 注册广播
     */
    private void registerBroadCast() {
        // One receiver listens for both the unselect-all and select-all actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.create.room.all.unselected");
        filter.addAction("com.syl.create.room.all.selected");
        mFanFollowReceiver = new FanFollowReceiver();
        getActivity().registerReceiver(mFanFollowReceiver, filter);
    }

    /**
     * 邀请关注的广播
     */
    private class FanFollowReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unselect-all acts only when the is_follow_fan extra is "1": selectable rows marked
            // true are set false, mCheckedData is emptied, the callback is told and the list is
            // redrawn.
            if (intent.getAction().equals("com.syl.create.room.all.unselected")) {
                String type = intent.getStringExtra("is_follow_fan");
                L.e("FollowFragment ACTION_CREATE_ROOM_UNSELECTED type=" + type);
                if (type.equals("1")) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getInRoom().equals("0")) {
                            if (mAdapter.getIsSelected().get(i)) {
                                mAdapter.getIsSelected().put(i, false);
                            }
                        }
                    }
                    mCheckedData.clear();
                    mSelectedCallBack.selectedFollow(mCheckedData);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Select-all acts only when the is_follow_fan extra is "3".
            if (intent.getAction().equals("com.syl.create.room.all.selected")) {
                String type = intent.getStringExtra("is_follow_fan");
                L.e("FollowFragment ACTION_CREATE_ROOM_SELECTED type=" + type);
                if (type.equals("3")) {
                    // Example: getInRoom values "0", "1", "0" mark positions 0 and 2 true and
                    // leave position 1 unchanged.
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getInRoom().equals("0")) {
                            mAdapter.getIsSelected().put(i, true);
                        }
                    }
                    // Clearing first means rows already ticked by taps are not added twice; the
                    // refill follows list order, so in the example above mCheckedData becomes
                    // [entry 0, entry 2].
                    mCheckedData.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getInRoom().equals("0")) {
                            mCheckedData.add(mData.get(i));
                        }
                    }
                    mSelectedCallBack.selectedFollow(mCheckedData);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host activity, which receives the current selection each time it changes.
     */
    public interface SelectedCallBack {
        void selectedFollow(List<FollowListNoPageBean.DataBean.MyAttentionListNoPageBean> checkedData);
    }
}
