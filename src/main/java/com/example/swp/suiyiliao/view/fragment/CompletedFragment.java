/*
 * Shows one user's completed orders in a pull-to-refresh list, picking one of four adapters and
 * data lists from the userType read from shared preferences: "0" and "1" share the personal list,
 * and "2", "3" and "4" each have their own. A pull and each onResume call requestType, which asks
 * OrderPresenter for page index of size 10. The matching ...Success callback replaces the list on
 * page 0 or appends to it on later pages, and steps index back on an error or an empty page. Row
 * buttons record oId and pos, then open a chat, the pay screen, a delete confirmation or the
 * evaluation flow, in which CommonPresenter loads the phrase list, commonSuccess shows the popup
 * and its commit calls userEvaluation. The getters expose the shared fields (type, index, oId,
 * mContent, mStar), so each of these is set before the request that follows it starts.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.EnterpriseTranslatorOrderAdapter;
import com.example.swp.suiyiliao.adapter.EnterpriseUserOrderAdapter;
import com.example.swp.suiyiliao.adapter.EvaluateAdapter;
import com.example.swp.suiyiliao.adapter.PersonalUserOrderAdapter;
import com.example.swp.suiyiliao.adapter.TranslatorOrderAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.PayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成状态的公用fragment
 */
public class CompletedFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, ICommonView, IOrderView {
    @Bind(R.id.lv_order)
    PullToRefreshListView mLvOrder;
    @Bind(R.id.view)
    View mView;
    private OrderPresenter orderPresenter;
    /**
     * Evaluation type: "5" from the branches for user types 0, 1 and 3, "6" from those for 2 and
     * 4; null until an evaluate button is tapped.
     */
    private String type;
    /**
     * Read once in initData. Any value other than "0" to "4" binds no adapter, and requestType
     * then sends nothing.
     */
    private String userType;
    private String userId;
    private List<PersonalUserOrderBean.DataBean.MyOrderListBean> mPersonOrders;
    /**
     * index is the zero-based page to request; oId is the order id of the last row whose button
     * was tapped.
     */
    private int index = 0, oId;
    /**
     * Page size, reported by getNumber as the string "10".
     */
    private final int number = 10;

    private TranslatorOrderAdapter mTranslatorOrderAdapter;
    private List<TranslatorOrderBean.DataBean.TransOrderListBean> mTranslatorOrders;
    private PersonalUserOrderAdapter mPersonalUserOrderAdapter;

    private EnterpriseUserOrderAdapter mEnterpriseUserOrderAdapter;
    private List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> mEnterpriseUserOrders;

    private EnterpriseTranslatorOrderAdapter mEnterpriseTranslatorOrderAdapter;
    private List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> mEnterpriseTranslatorOrders;

    private EmptyLayout mEmptyLayout;
    private CommonPresenter mCommonPresenter;

    private PopupWindow mPopWindow;
    @Bind(R.id.rlt_order_fragment)
    RelativeLayout mRltOrderFragment;

    //评价的内容要从服务器读取
    private int mStar;
    /**
     * Evaluation phrases from the last commonSuccess; the popup grid lists them and the commit
     * joins the names of the selected ones.
     */
    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    private EvaluateAdapter mAdapter;
    /**
     * Comma-joined phrase names built on each commit and returned by getContent.
     */
    private String mContent;
    /**
     * Row index used by deleteOrderSuccess; set to the adapter position by a button tap, or to the
     * list position minus one by a row tap.
     */
    private int pos;
    private MyDialog myDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_order);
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
        // Both presenters take this fragment as their view, and their results come back through
        // the callbacks below.
        orderPresenter = new OrderPresenter(getActivity());
        orderPresenter.attachView(this);//设置view
        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);
        // BOTH enables pull-down and pull-up, and setOnRefreshListener(this) routes them to
        // onPullDownToRefresh and onPullUpToRefresh.
        mLvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        mLvOrder.setOnRefreshListener(this);

        // A missing preference gives an empty string. It matches no branch here or in requestType,
        // so no adapter is set and no request is sent.
        userType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // The empty layout wraps the inner ListView returned by getRefreshableView, not the
        // pull-to-refresh wrapper.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvOrder.getRefreshableView());
        // Types 0, 1 and 3 get one empty-list message; 2, 4 and any other value get the other.
        if (userType.equals("0") || userType.equals("1") || userType.equals("3")) {
            mEmptyLayout.setEmptyMessage("\u5feb\u53bb\u53d1\u5355\u5427!");
        } else {
            mEmptyLayout.setEmptyMessage("\u5feb\u53bb\u63a5\u5355\u5427!");
        }
        mEmptyLayout.showEmpty();//空布局

        if (userType.equals("0") || userType.equals("1"))//1.个人用户订单
        {
            mPersonOrders = new ArrayList<>();
            // All four branches use the same item layout; only the adapter class and the bean list
            // differ.
            mPersonalUserOrderAdapter = new PersonalUserOrderAdapter(getActivity(), mPersonOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mPersonalUserOrderAdapter);

            mPersonalUserOrderAdapter.setListener(new PersonalUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // oId and pos are recorded before the switch, so the evaluation, payment or
                    // deletion that follows acts on this row.
                    oId = mPersonOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_communicate_button://评价
                            // Set before common() so that getType returns it; commonSuccess then
                            // builds the evaluation popup.
                            type = "5";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(), mPersonOrders.get(position).getTransAccid());
                            break;
                        case R.id.ord_pay_button://这里跳转到付款界面
                            // Passes this row's price, cost price, discount, id, password flag and
                            // red packet; appending to an empty string turns the numeric values
                            // into text.
                            PayActivity.start(getActivity(), "2", mPersonOrders.get(position).getOrderPrice(), "" + mPersonOrders.get(position).getCostOrderPrice(),
                                    mPersonOrders.get(position).getDiscount(), mPersonOrders.get(position).getOId() + "", mPersonOrders.get(position).getIsNeedPwdFlag(), mPersonOrders.get(position).getRedPacket(), "");
                            break;
                        case R.id.ord_cancel_order_button:// 删除订单
                            // Nothing is deleted here; the request starts only from the dialog's
                            // OK.
                            showDialog();
                            break;
                    }

                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions from the list run one ahead of the data list, so a tap on position
                    // 1 opens element 0 and sets pos to 0.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mPersonOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });

        } else if (userType.equals("2"))//2.办事员订单
        {
            mTranslatorOrders = new ArrayList<>();
            mTranslatorOrderAdapter = new TranslatorOrderAdapter(getActivity(), mTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mTranslatorOrderAdapter);

            // Same as the personal branch, except that type is "6" and there is no pay case.
            mTranslatorOrderAdapter.setListener(new TranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    oId = mTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_communicate_button://评价
                            type = "6";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_goutong_button:
                            // The chat goes to the row's PubAccid, where the personal and
                            // enterprise-user branches use TransAccid.
                            SessionHelper.startP2PSession(getActivity(), mTranslatorOrders.get(position).getPubAccid());
                            break;
                        case R.id.ord_cancel_order_button:// 删除订单
                            showDialog();
                            break;
                    }

                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The same one-step offset as in the personal branch applies to both pos and
                    // the list lookup.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mTranslatorOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });

        } else if (userType.equals("3")) //3.企业用户订单
        {
            mEnterpriseUserOrders = new ArrayList<>();
            mEnterpriseUserOrderAdapter = new EnterpriseUserOrderAdapter(getActivity(), mEnterpriseUserOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseUserOrderAdapter);

            // Mirrors the personal branch, including the pay case, over the enterprise user list.
            mEnterpriseUserOrderAdapter.setListener(new EnterpriseUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    oId = mEnterpriseUserOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_communicate_button://评价
                            type = "5";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(), mEnterpriseUserOrders.get(position).getTransAccid());
                            break;
                        case R.id.ord_pay_button://这里跳转到付款界面
                            PayActivity.start(getActivity(), "2", mEnterpriseUserOrders.get(position).getOrderPrice(), "" + mEnterpriseUserOrders.get(position).getCostOrderPrice(),
                                    mEnterpriseUserOrders.get(position).getDiscount(), mEnterpriseUserOrders.get(position).getOId() + "", mEnterpriseUserOrders.get(position).getIsNeedPwdFlag(), mEnterpriseUserOrders.get(position).getRedPacket(), "");
                            break;
                        case R.id.ord_cancel_order_button:// 删除订单
                            showDialog();
                            break;
                    }

                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 maps to element 0 of mEnterpriseUserOrders.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseUserOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });

        } else if (userType.equals("4")) //4.企业办事员订单
        {
            mEnterpriseTranslatorOrders = new ArrayList<>();
            mEnterpriseTranslatorOrderAdapter = new EnterpriseTranslatorOrderAdapter(getActivity(), mEnterpriseTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseTranslatorOrderAdapter);

            // Mirrors the translator branch over the enterprise translator list, with type "6" and
            // a chat to PubAccid.
            mEnterpriseTranslatorOrderAdapter.setListener(new EnterpriseTranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    oId = mEnterpriseTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_communicate_button://评价
                            type = "6";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(), mEnterpriseTranslatorOrders.get(position).getPubAccid());
                            break;
                        case R.id.ord_cancel_order_button:// 删除订单
                            showDialog();
                            break;
                    }

                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 maps to element 0 of mEnterpriseTranslatorOrders.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseTranslatorOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * 判断请求类型
     *
     * @param userType
     */
    private void requestType(String userType) {
        // One presenter call per type. The result comes back to the matching Success callback,
        // which uses index to choose between replacing and appending.
        if (userType.equals("0") || userType.equals("1"))//个人订单
        {
            orderPresenter.personalUserOrder();
        } else if (userType.equals("2"))//办事员
        {
            orderPresenter.translatorOrder();
        } else if (userType.equals("3"))//企业用户
        {
            orderPresenter.enterpriseUserOrder();
        } else if (userType.equals("4"))//企业办事员
        {
            orderPresenter.enterpriserTranslatorOrder();
        }
    }


    /**
     * 弹出评价的框框
     */
    private void showEvaluatePopupWindow() {
        // Called from each successful commonSuccess, so every evaluate tap builds a new popup,
        // adapter and set of listeners that replace those in mPopWindow and mAdapter.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);
        RatingBar ratingBar = (RatingBar) popView.findViewById(R.id.ratingBar);
        // mStar starts at the bar's initial rating, so a commit made without touching the stars
        // sends that value.
        mStar = (int) ratingBar.getRating();
        GridView gvEvaluationContent = (GridView) popView.findViewById(R.id.gv_evaluation_content);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);

        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);

        // Example: a display 1920 pixels high gives a popup 1280 pixels tall, spanning the full
        // width.
        int height = wm.getDefaultDisplay().getHeight();

        //高度为屏幕的2/3
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3);

        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        mPopWindow.setFocusable(true);

        // Only "1" and "3" get the first title; "0", "2" and "4" get the second.
        if (userType.equals("1") || userType.equals("3"))//个人提示  公司提示
        {
            tvTitle.setText(R.string.popp_tishi);
        } else {
            tvTitle.setText(R.string.popp_fanyiguan);
        }

        // The adapter is given mEvaluates itself, and every bean's selected flag is cleared each
        // time the popup opens.
        mAdapter = new EvaluateAdapter(getActivity(), mEvaluates, R.layout.item_evaluate);
        //初始所有选择为false
        for (int i = 0; i < mEvaluates.size(); i++) {
            mEvaluates.get(i).setSelected(false);
        }
        gvEvaluationContent.setAdapter(mAdapter);
        mAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Flips this position in the adapter's selection map, then redraws the
                        // grid so the checkbox shows the new state.
                        if (mAdapter.getIsSelected().get(position)) {
                            mAdapter.getIsSelected().put(position, false);
                        } else {
                            mAdapter.getIsSelected().put(position, true);
                        }
                        mAdapter.notifyDataSetChanged();
                }
            }
        });
        //设置评论星级
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates half stars: a rating of 3.5 is stored as 3.
                int numStars = (int) rating;
                mStar = numStars;
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every tap so that names from an earlier commit are not carried over.
                mContent = "";
                for (int i = 0; i < mEvaluates.size(); i++) {
                    if (mAdapter.getIsSelected().get(i)) {
                        // Names are joined with commas in list order: selecting the first and
                        // third of phrases A, B and C gives "A,C".
                        if (mContent.equals("")) {
                            mContent = mEvaluates.get(i).getName();
                        } else {
                            mContent = mContent + "," + mEvaluates.get(i).getName();
                        }
                    }
                }
                L.e("mContent=" + mContent);

                // With nothing selected, mContent stays empty, a hint toast is shown and nothing
                // is sent. Otherwise userEvaluation starts while getOId, getContent and getStar
                // hold this row and these choices.
                if (TextUtils.isEmpty(mContent.trim())) {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_selector_evaluation_content));
                } else {
                    orderPresenter.userEvaluation();
                }

            }
        });

        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        mPopWindow.setBackgroundDrawable(dw);
        // The activity window is dimmed to half opacity while the popup is open; the dismiss
        // listener below restores it to full.
        setBackgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Anchored to the fragment's root layout at bottom centre with no offset, so it rises from
        // the bottom of the screen.
        mPopWindow.showAtLocation(mRltOrderFragment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 弹出评价的框框时候控制背景的颜色
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque). The change takes effect only when the
        // params are passed back through setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public String getType() {
        // null until an evaluate button has set it.
        return type;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getOtherId() {
        return userId;
    }

    @Override
    public String getIndex() {
        // Current page as text, "0" for the first page.
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        return String.valueOf(number);
    }

    @Override
    public String getOId() {
        // Reads "0" until a row button has been tapped.
        return String.valueOf(oId);
    }


    @Override
    public String getContent() {
        // null until the first commit builds it.
        return mContent;
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getPayStatus() {
        // Fixed at "1" for every request.
        return "1";
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    /**
     * Stops the spinner first. On code 0 the list is replaced for page 0 or extended for later
     * pages; any other code shows the server text in an error HUD.
     */
    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {
        // mLvOrder is null once the view has been unbound, so a late result skips this step.
        if (mLvOrder != null && mLvOrder.isRefreshing()) {
            mLvOrder.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (index == 0) {
                mPersonOrders.clear();
            }
            mPersonOrders.addAll(result.getData().getMyOrderList());
            mPersonalUserOrderAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // When the code is not 0, the || stops before getData, so an error reply is not read for a
        // list. Example: an empty page 3 leaves index at 2, and the next pull-up asks for page 3
        // again.
        if ((result.getCode() != 0 || result.getData().getMyOrderList().isEmpty()) && index > 0) {
            index--;
        }
        // Also covers an error on page 0 after the list had been cleared earlier, or a first page
        // that returns no orders.
        if (mPersonOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }

    }

    /**
     * Same flow as personalUserOrderSuccess, over the translator list and its adapter.
     */
    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {
        if (mLvOrder != null && mLvOrder.isRefreshing()) {
            mLvOrder.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (index == 0) {
                mTranslatorOrders.clear();
            }
            mTranslatorOrders.addAll(result.getData().getTransOrderList());
            mTranslatorOrderAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // As in the personal callback, an error code short-circuits before getData and only a page
        // above 0 is stepped back.
        if ((result.getCode() != 0 || result.getData().getTransOrderList().isEmpty()) && index > 0) {
            index--;
        }

        if (mTranslatorOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same flow as personalUserOrderSuccess, over the enterprise user list.
     */
    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {
        if (mLvOrder != null && mLvOrder.isRefreshing()) {
            mLvOrder.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (index == 0) {
                mEnterpriseUserOrders.clear();
            }
            mEnterpriseUserOrders.addAll(result.getData().getAdminOrderList());
            mEnterpriseUserOrderAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if ((result.getCode() != 0 || result.getData().getAdminOrderList().isEmpty()) && index > 0) {
            index--;
        }
        if (mEnterpriseUserOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Same flow as personalUserOrderSuccess, over the enterprise translator list.
     */
    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {
        if (mLvOrder != null && mLvOrder.isRefreshing()) {
            mLvOrder.onRefreshComplete();
        }
        if (result.getCode() == 0) {
            if (index == 0) {
                mEnterpriseTranslatorOrders.clear();
            }
            mEnterpriseTranslatorOrders.addAll(result.getData().getTransAdminOrdersList());
            mEnterpriseTranslatorOrderAdapter.notifyDataSetChanged();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if ((result.getCode() != 0 || result.getData().getTransAdminOrdersList().isEmpty()) && index > 0) {
            index--;
        }
        if (mEnterpriseTranslatorOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {
        // Dismisses the HUD shown by the delete dialog's OK, whether or not the delete succeeded.
        SVProgressHUD.dismiss(getActivity());
        // On success the row at pos is removed locally, without refetching the page; pos comes
        // from the same button tap that set oId.
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            //成功后刷新一下数据
            if (userType.equals("0") || userType.equals("1"))//个人
            {
                mPersonOrders.remove(pos);
                mPersonalUserOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("2"))//办事员
            {
                mTranslatorOrders.remove(pos);
                mTranslatorOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("3"))//企业用户
            {
                mEnterpriseUserOrders.remove(pos);
                mEnterpriseUserOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("4"))//企业办事员
            {
                mEnterpriseTranslatorOrders.remove(pos);
                mEnterpriseTranslatorOrderAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * After a successful evaluation, the list is reloaded from page 0.
     */
    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (result.getCode() == 0) {
            // Dismissing runs the popup's dismiss listener, which restores the window alpha to 1.
            mPopWindow.dismiss();
            ToastUtils.showShort(getActivity(), result.getText());
            //刷新数据
            mLvOrder.setRefreshing();
            index = 0;
            requestType(userType);

        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }

    }

    @Override
    public void commonSuccess(CommonBean result) {
        // mEvaluates is replaced by the server's phrase list before the popup is built from it; an
        // error code opens no popup.
        if (result.getCode() == 0) {
            mEvaluates = result.getData().getDictsList();
            showEvaluatePopupWindow();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    /**
     * If the fragment is detached or the activity is finishing, nothing is done, so no UI is
     * touched. Otherwise the spinner is stopped, the HUD dismissed and the network state checked.
     */
    @Override
    public void onFailure(String failedMessage) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mLvOrder != null && mLvOrder.isRefreshing()) {
                // Example: a pull-up that moved index from 1 to 2 and then fails brings it back to
                // 1.
                if (index > 0) {
                    index--;
                }
                mLvOrder.onRefreshComplete();
            }
            SVProgressHUD.dismiss(getActivity());
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Page 0 makes the list callback clear the list before adding the new rows.
        index = 0;
        requestType(userType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No upper bound is kept on index. A failed, error or empty page steps it back, so the
        // next pull-up asks for that page again.
        index++;
        requestType(userType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0 after 300 ms, presumably to let the view
        // settle.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been unbound during the delay, hence the null check; index is
                // reset and the request is sent either way.
                if (mLvOrder != null) {
                    mLvOrder.setRefreshing();
                }
                index = 0;
                requestType(userType);
            }
        }, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which the mLvOrder null checks in the callbacks and in
        // onResume rely on.
        ButterKnife.unbind(this);
    }

    /**
     * Asks for confirmation before deleting order oId. On OK, a clear-mask HUD is shown until
     * deleteOrderSuccess or onFailure dismisses it.
     */
    private void showDialog() {
        // A new dialog is built on each call.
        myDialog = new MyDialog(getActivity());
        myDialog.setCancel(getString(R.string.qiehuan_quxiao));
        myDialog.setSure(getString(R.string.app_ok));
        myDialog.setMessage(getString(R.string.is_sure_delete_order));
        // The two setMyDialogOnClick calls register separate handlers, one for cancel and one for
        // OK.
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // oId was set by the row button that opened this dialog, and the HUD stays up
                // until deleteOrderSuccess or onFailure dismisses it.
                orderPresenter.deleteOrder();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);

                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }
}
