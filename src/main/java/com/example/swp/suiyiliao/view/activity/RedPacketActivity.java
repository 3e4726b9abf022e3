/*
 * Shows the user's red packets in a pull-to-refresh list. It also lets a caller pick one for an
 * order. When the start intent carries an order price, the screen is in selection mode: it asks
 * the presenter for payable packets, and a tap returns the chosen packet to the caller and closes.
 * Without a price, it only lists all packets and ignores taps. The presenter is attached to this
 * activity and reports results through the success and failure callbacks, which stop the refresh
 * spinner and refill the shared list.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.RedPacketAdapter;
import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.presenter.UserMinePresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends BaseAppCompatActivity implements IMoneyView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.prlv_red_packet)
    PullToRefreshListView mListView;
    /**
     * The same list object is handed to the adapter, so the callbacks clear and refill it in place
     * instead of replacing it.
     */
    private List<RedPacketBean.DataBean.MyRedBagListBean> myRedBagListBeen;
    private RedPacketAdapter mAdapter;
    /**
     * A non-null orderPrice switches on selection mode everywhere it is checked.
     */
    private String userId, orderPrice, markRedBag, orderIsTrans;
    private UserMinePresenter mPresenter;
    private EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle("我的红包");
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to an empty id when none is stored.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        myRedBagListBeen = new ArrayList<>();
        orderPrice = getIntent().getStringExtra("order_price_actual");
        markRedBag = getIntent().getStringExtra("mark_red_bag");
        orderIsTrans = getIntent().getStringExtra("order_istrans");
        mPresenter = new UserMinePresenter(this);
        mPresenter.attachView(this);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        // The adapter also receives the packet mark that the caller currently has applied.
        mAdapter = new RedPacketAdapter(this, myRedBagListBeen, R.layout.item_red_packet, markRedBag);
        mListView.setAdapter(mAdapter);
        // The empty layout wraps the inner ListView, and the empty message is shown until data
        // arrives.
        mEmptyLayout = new EmptyLayout(this, mListView.getRefreshableView());
        mEmptyLayout.setEmptyMessage("暂时还没有红包!");
        mEmptyLayout.showEmpty();
        // Waits 300 ms before showing the spinner and issuing the first query, choosing the query
        // by mode just as onRefresh does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setRefreshing();
                if (orderPrice != null) {
                    mPresenter.queryPayRedPacket();
                } else {
                    mPresenter.queryRedPacket();
                }
            }
        }, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void queryMoneySuccess(MoneyBean result) {

    }

    @Override
    public void queryRedPacketSuccess(RedPacketBean result) {
        // Stops the spinner before checking the result code, so it also stops when the server
        // reports an error.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        // Code 0 means success; any other code shows the server's text as an error.
        if (result.getCode() == 0) {
            // Clearing before adding makes a refresh replace the entries rather than append
            // duplicates.
            myRedBagListBeen.clear();
            myRedBagListBeen.addAll(result.getData().getMyRedBagList());
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void queryPayRedPacketSuccess(RedPacketBean result) {
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            myRedBagListBeen.clear();
            myRedBagListBeen.addAll(result.getData().getMyRedBagList());
            mAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void unFinishOrderSuccess(OrderNoPayBean result) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (orderPrice != null) {
            Intent it = new Intent();
            // list positions are shifted by one for the pull-to-refresh header
            if (markRedBag.equals("RED_PACKET")) {
                it.putExtra("red_packets", myRedBagListBeen.get(position - 1).getMarkRedBag());
                it.putExtra("red_amount", myRedBagListBeen.get(position - 1).getAmount() + "");
            } else {
                if (myRedBagListBeen.get(position - 1).getMarkRedBag().equals(markRedBag)) {
                    it.putExtra("red_packets", "RED_PACKET");
                } else {
                    it.putExtra("red_packets", myRedBagListBeen.get(position - 1).getMarkRedBag());
                    it.putExtra("red_amount", myRedBagListBeen.get(position - 1).getAmount() + "");
                }
            }
            // Hands the choice back to the launching activity as an OK result.
            setResult(RESULT_OK, it);
            finish();
        }
    }

    @Override
    public void switchRoleSuccess(UserSwitchBean result) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (orderPrice != null) {
            mPresenter.queryPayRedPacket();
        } else {
            mPresenter.queryRedPacket();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Stops the spinner whether or not the failure dialog is shown.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        // Skips the network-problem prompt once the activity is closing.
        if (!isFinishing())
            NetWorkLinstener.noWorkOrlangTime(this);
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getPubPrice() {
        return orderPrice;
    }

    @Override
    public String getUserType() {
        return null;
    }

    @Override
    public String getIsTrans() {
        return orderIsTrans;
    }
}
