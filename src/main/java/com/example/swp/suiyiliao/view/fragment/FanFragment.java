/*
 * Lists the user's fans without paging so the host activity can pick some of them. The picks are
 * kept in mSelectedFanData and passed to the host through SelectedCallBack after every change.
 * initData creates the FanFollowPresenter and requests the list, and fanListNoPageSuccess fills
 * mData and the adapter. Item taps toggle one row at a time, while a receiver registered in
 * onCreateView and unregistered in onDestroyView selects or clears every selectable row at once. A
 * row whose getInRoom is not "0" can never become selected.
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
import com.example.swp.suiyiliao.adapter.InvitationFanAdapter;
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

public class FanFragment extends BaseFragment implements IFanFollowView {

    @Bind(R.id.lv_fan)
    ListView mLvFan;
    private FanFollowPresenter mPresenter;
    private String mUserId;
    private InvitationFanAdapter mAdapter;
    private List<FanListNoPageBean.DataBean.MyFansListNoPageBean> mData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    private SelectedCallBack mSelectedCallBack;
    /**
     * Holds the rows currently ticked, in tap order or, after select-all, in list order. The same
     * list instance is handed to the host on each change.
     */
    private List<FanListNoPageBean.DataBean.MyFansListNoPageBean> mSelectedFanData;
    private FanFollowReceiver mFanFollowReceiver;

    public static FanFragment newInstance() {
        FanFragment fragment = new FanFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host activity does not implement
        // SelectedCallBack.
        mSelectedCallBack = ((SelectedCallBack) activity);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_fan);
        //注册广播
        registerBroadCast();
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View root) {
    }

    @Override
    protected void initListener() {
        mLvFan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mData.get(position).getInRoom().equals("0")) {//在房间状态为0时才可选择,否则不可选择
                    // The row view's tag is read as a ViewHolder to reach that row's CheckBox
                    // without searching the view tree.
                    ViewHolder holder = (ViewHolder) view.getTag();
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
                    checkBox.toggle();
                    //将CheckBox的选中状况记录下来
                    mAdapter.getIsSelected().put(position, ((CheckBox) holder.getView(R.id.check_box)).isChecked());
                    // The map entry just written decides whether the fan joins or leaves the
                    // selection. For example, tapping an unticked row at position 3 stores true
                    // and adds mData.get(3), and tapping it again stores false and removes it.
                    if (mAdapter.getIsSelected().get(position)) {
                        mSelectedFanData.add(mData.get(position));
                    } else {
                        mSelectedFanData.remove(mData.get(position));
                    }
                    //传递数据给宿主Activity
                    mSelectedCallBack.selectedFan(mSelectedFanData);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new FanFollowPresenter(getActivity());
        mPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        mSelectedFanData = new ArrayList<>();
        // mData starts as an empty list, so code that reads it before the reply arrives sees no
        // rows instead of null.
        mData = new ArrayList<>();
        //获取粉丝不分页
        mPresenter.fanListNoPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with registerBroadCast in onCreateView, so each created view registers the
        // receiver once and removes it when the view is destroyed.
        getActivity().unregisterReceiver(mFanFollowReceiver);
    }

    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {
    }

    @Override
    public void fanListSuccess(FanListBean result) {

    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {
        if (result.getCode() == 0) {
            // mData is replaced by the server list, or by an empty list when the server sends none.
            mData = result.getData().getMyFansListNoPage();
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // An adapter is built only for a non-empty list. The empty case is handled by the
            // mTvEmpty check below.
            if (mData != null && mData.size() > 0) {
                mAdapter = new InvitationFanAdapter(getActivity(), mData, R.layout.item_invitation_fan_follow);
                // The view fields are null-checked because onDestroyView's unbind sets them to
                // null.
                if (mLvFan != null) {
                    mLvFan.setAdapter(mAdapter);
                }
            }
        } else {
            // On a non-zero code, mData keeps its previous contents and the server's text is shown
            // as an error.
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        //处理没有粉丝时空布局显示
        if (mTvEmpty != null) {
            if (mData.isEmpty()) {
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * This fragment returns null for the room id, page index, page size and other-user id.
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
        // A failure only triggers the network notice, and mData and the selection are left
        // unchanged.
        NetWorkLinstener.noWorkOrlangTime(getActivity());
    }

    /**
     * 注册广播
     */
    private void registerBroadCast() {
        IntentFilter mIntentFilter = new IntentFilter();
        // The two actions drive clear-all and select-all. The receiver also checks an
        // is_follow_fan extra before acting on either one.
        mIntentFilter.addAction("com.syl.create.room.all.unselected");
        mIntentFilter.addAction("com.syl.create.room.all.selected");
        mFanFollowReceiver = new FanFollowReceiver();
        // The receiver is registered on the activity, not the fragment, so it stays active until
        // onDestroyView unregisters it.
        getActivity().registerReceiver(mFanFollowReceiver, mIntentFilter);
    }

    /**
     * 广播监听
     */
    private class FanFollowReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //全部取消选中
            if (intent.getAction().equals("com.syl.create.room.all.unselected")) {
                // The clear-all branch acts only when is_follow_fan equals "2".
                String type = intent.getStringExtra("is_follow_fan");
                L.e("FanFragment ACTION_CREATE_ROOM_UNSELECTED type=" + type);
                if (type.equals("2")) {
                    for (int i = 0; i < mData.size(); i++) {
                        // Only rows that are selectable and ticked are reset to false, and the
                        // other map entries keep their values.
                        if (mData.get(i).getInRoom().equals("0") && mAdapter.getIsSelected().get(i)) {
                            mAdapter.getIsSelected().put(i, false);
                        }
                    }
                    // The selection is emptied and sent to the host even when no row was ticked.
                    mSelectedFanData.clear();
                    //传递数据给宿主Activity
                    mSelectedCallBack.selectedFan(mSelectedFanData);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            //全部选中
            if (intent.getAction().equals("com.syl.create.room.all.selected")) {
                String type = intent.getStringExtra("is_follow_fan");
                L.e("FanFragment ACTION_CREATE_ROOM_SELECTED type=" + type);
                // The select-all branch acts only when is_follow_fan equals "4".
                if (type.equals("4")) {
                    for (int i = 0; i < mData.size(); i++) {
                        // Ticks every row whose getInRoom is "0". For example, with rows in states
                        // "0", "1", "0", positions 0 and 2 become true and position 1 keeps its
                        // entry.
                        if (mData.get(i).getInRoom().equals("0")) {
                            mAdapter.getIsSelected().put(i, true);
                        }
                    }
                    // The selection is rebuilt in list order from scratch, so fans ticked earlier
                    // are not added twice.
                    mSelectedFanData.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getInRoom().equals("0")) {
                            mSelectedFanData.add(mData.get(i));
                        }
                    }
                    //传递数据给宿主Activity
                    mSelectedCallBack.selectedFan(mSelectedFanData);
                    // Redraws the rows so their CheckBoxes match the updated selection map.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //宿主Activity实现接口重写方法,传递数据
    public interface SelectedCallBack {
        /**
         * Receives the fragment's own selection list after every tap, select-all or clear-all.
         */
        void selectedFan(List<FanListNoPageBean.DataBean.MyFansListNoPageBean> fanList);
    }
}
