/*
 * Shows the signed-in user's unpaid orders in a pull-to-refresh list, and lets the user cancel,
 * pay for, chat about or evaluate an order. initData reads the stored role code and builds one of
 * four list/adapter pairs. requestType sends the matching OrderPresenter call, and the matching
 * *Success callback fills that list one page at a time. The fragment is also the view for both
 * presenters, so getters such as getOId, getIndex, getContent and getStar hand over fields set by
 * row clicks, paging and the evaluation popup. A row button must set oId and pos before a delete
 * or evaluation request runs, because those requests and their replies read them afterwards.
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
 * 待支付
 */
public class NeedPayFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, ICommonView, IOrderView {

    @Bind(R.id.lv_order)
    PullToRefreshListView mLvOrder;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.rlt_order_fragment)
    RelativeLayout mRltOrderFragment;
    /**
     * Attached to this fragment in initData; its order-list, delete and evaluation results come
     * back through the IOrderView callbacks below.
     */
    private OrderPresenter orderPresenter;
    private EmptyLayout mEmptyLayout;//默认布局部分
    /**
     * Role code read once in initData: "0" or "1" personal user, "2" translator, "3" enterprise
     * user, "4" enterprise translator. It picks which list and adapter are live and which request
     * requestType sends.
     */
    private String userType;
    /**
     * Returned by both getUserId_2 and getOtherId.
     */
    private String userId;
    /**
     * Set to "5" by user-side rows and "6" by translator-side rows just before
     * mCommonPresenter.common(), and returned by getType; null until an evaluate button is
     * pressed.
     */
    private String type;
    private CommonPresenter mCommonPresenter;
    /**
     * Evaluation options from commonSuccess, replaced on every evaluate tap; the popup's adapter
     * and submit handler both read this same list.
     */
    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    /**
     * Order id of the last row whose button was pressed; getOId hands it to the delete and
     * evaluation requests. The row-body click does not set it.
     */
    private int oId;
    /**
     * Index of the last clicked row in the live order list; deleteOrderSuccess removes the entry
     * at this index, so it must still point at the same order when the delete reply arrives.
     */
    private int pos;
    /**
     * Comma-joined names of the chosen evaluation options, rebuilt on each submit tap and returned
     * by getContent.
     */
    private String mContent;
    /**
     * Star count sent with an evaluation, stored as a whole number and returned as a string by
     * getStar.
     */
    private int mStar;
    private PopupWindow mPopWindow;

    private EvaluateAdapter mAdapter;
    /**
     * Zero-based page number sent through getIndex. A reply for page 0 replaces the list and later
     * pages are appended. Pull-up raises it by one, and a failed page request lowers it again.
     */
    private int index = 0;
    /**
     * Page size, sent as the string "10" through getNumber.
     */
    private final int number = 10;
    /**
     * initData creates only one of the four adapter/list pairs below, chosen by userType; the
     * other three stay null for the life of the fragment.
     */
    private PersonalUserOrderAdapter mPersonalUserOrderAdapter;
    private List<PersonalUserOrderBean.DataBean.MyOrderListBean> mPersonOrders;//个人用户订单信息bean
    private TranslatorOrderAdapter mTranslatorOrderAdapter;
    private List<TranslatorOrderBean.DataBean.TransOrderListBean> mTranslatorOrders;//翻译官订单信息bean
    private EnterpriseTranslatorOrderAdapter mEnterpriseTranslatorOrderAdapter;
    private List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> mEnterpriseTranslatorOrders;// 企业翻译官订单
    private MyDialog myDialog;
    private EnterpriseUserOrderAdapter mEnterpriseUserOrderAdapter;
    private List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> mEnterpriseUserOrders;//"企业用户订单信息bean"

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the base class its layout id before super.onCreateView is called below.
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
        orderPresenter = new OrderPresenter(getActivity());
        orderPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);
        // BOTH turns on pull-down, which reloads page 0 through onPullDownToRefresh, and pull-up,
        // which loads the next page through onPullUpToRefresh.
        mLvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        mLvOrder.setOnRefreshListener(this);
        //得到用户的userType
        userType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
        // A missing preference gives "", and with userType "" none of the role branches below
        // match, so no adapter is set and requestType sends nothing.
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // The empty-state view wraps the list's inner ListView. It is shown here before any data
        // loads, and each list callback shows it again when a reply leaves the list empty.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvOrder.getRefreshableView());

        // Roles "0", "1" and "3" get the "go place an order" prompt; every other code, including
        // "2", "4" and "", gets the "go take an order" prompt.
        if (userType.equals("0") || userType.equals("1") || userType.equals("3")) {
            mEmptyLayout.setEmptyMessage("快去发单吧!");
        } else {
            mEmptyLayout.setEmptyMessage("快去接单吧!");
        }
        mEmptyLayout.showEmpty();

        if (userType.equals("0") || userType.equals("1")) {//"个人用户"
            mPersonOrders = new ArrayList<>();
            mPersonalUserOrderAdapter = new PersonalUserOrderAdapter(getActivity(), mPersonOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mPersonalUserOrderAdapter);
            mPersonalUserOrderAdapter.setListener(new PersonalUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Row buttons report the data index directly, so no offset is applied here,
                    // unlike the row-body click below. oId and pos are stored before the switch
                    // because the cancel dialog and evaluation flow read them later.
                    oId = mPersonOrders.get(position).getOId();//获取订单号
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_cancel_order_button://撤销订单弹出弹窗
                            showDialog();
                            break;
                        case R.id.ord_communicate_button://评价订单弹出弹窗
                            // Type "5" marks an evaluation from the user side. common() loads the
                            // option list, and commonSuccess then opens the popup with it.
                            type = "5";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_pay_button://参考调支付方法
                            // Opens payment with the fixed first argument "2" and this order's
                            // price, cost price, discount, id, password flag and red packet. The
                            // cost price and id are turned into strings by concatenating "".
                            PayActivity.start(getActivity(), "2", mPersonOrders.get(position).getOrderPrice(), mPersonOrders.get(position).getCostOrderPrice() + "", mPersonOrders.get(position).getDiscount(),mPersonOrders.get(position).getOId()+"",mPersonOrders.get(position).getIsNeedPwdFlag(),mPersonOrders.get(position).getRedPacket(),"");
                            break;
                        case R.id.ord_goutong_button://沟通
                            // Opens a one-to-one chat with the account returned by getTransAccid
                            // for this order.
                            SessionHelper.startP2PSession(getActivity(),mPersonOrders.get(position).getTransAccid());
                            break;
                        default:
                            break;
                    }
                }
            });

            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Subtracts one from the list position to index the order list, so position 1
                    // opens the first order. pos is updated as well, but oId is not.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    // OrderInfoActivity receives the order id as a String extra named "oId".
                    intent.putExtra("oId", String.valueOf(mPersonOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (userType.equals("2")) { //"翻译官"
            mTranslatorOrders = new ArrayList<>();
            mTranslatorOrderAdapter = new TranslatorOrderAdapter(getActivity(), mTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mTranslatorOrderAdapter);
            mTranslatorOrderAdapter.setListener(new TranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Translator rows have no pay case. Evaluation uses type "6", and chat goes to
                    // the account from getPubAccid.
                    oId = mTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_cancel_order_button://撤销订单
                            showDialog();
                            break;
                        case R.id.ord_communicate_button://评价订单
                            type = "6";
                            mCommonPresenter.common();
                            break;
                        case R.id.ord_goutong_button://沟通
                            SessionHelper.startP2PSession(getActivity(),mTranslatorOrders.get(position).getPubAccid());
                            break;
                        default:
                            break;
                    }
                }
            });

            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same one-position offset as the personal list: position 1 opens
                    // mTranslatorOrders index 0.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mTranslatorOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (userType.equals("3")) {//"企业用户"
            mEnterpriseUserOrders = new ArrayList<>();//创建订单集合
            mEnterpriseUserOrderAdapter = new EnterpriseUserOrderAdapter(getActivity(), mEnterpriseUserOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseUserOrderAdapter);
            mEnterpriseUserOrderAdapter.setListener(new EnterpriseUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Enterprise-user rows handle the same four buttons as personal rows, with the
                    // same pay arguments and evaluation type "5".
                    oId = mEnterpriseUserOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button://沟通
                            SessionHelper.startP2PSession(getActivity(),mEnterpriseUserOrders.get(position).getTransAccid());
                            break;
                        case R.id.ord_pay_button:
                            PayActivity.start(getActivity(), "2", mEnterpriseUserOrders.get(position).getOrderPrice(), mEnterpriseUserOrders.get(position).getCostOrderPrice() + "",
                                                mEnterpriseUserOrders.get(position).getDiscount(),mEnterpriseUserOrders.get(position).getOId()+"",mEnterpriseUserOrders.get(position).getIsNeedPwdFlag(),mEnterpriseUserOrders.get(position).getRedPacket(),"");
                            break;
                        case R.id.ord_cancel_order_button://撤销订单
                            showDialog();
                            break;
                        case R.id.ord_communicate_button://评价订单
                            type = "5";
                            mCommonPresenter.common();
                            break;
                        default:
                            break;
                    }
                }
            });

            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same one-position offset as the other lists.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseUserOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (userType.equals("4")) {//企业翻译官
            mEnterpriseTranslatorOrders = new ArrayList<>();
            mEnterpriseTranslatorOrderAdapter = new EnterpriseTranslatorOrderAdapter(getActivity(), mEnterpriseTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseTranslatorOrderAdapter);
            mEnterpriseTranslatorOrderAdapter.setListener(new EnterpriseTranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Enterprise-translator rows mirror translator rows: no pay case, evaluation
                    // type "6", and chat with the getPubAccid account.
                    oId = mEnterpriseTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button://沟通
                            SessionHelper.startP2PSession(getActivity(),mEnterpriseTranslatorOrders.get(position).getPubAccid());
                            break;
                        case R.id.ord_cancel_order_button://撤销订单
                            showDialog();
                            break;
                        case R.id.ord_communicate_button://评价订单
                            type = "6";
                            mCommonPresenter.common();
                            break;
                        default:
                            break;
                    }
                }
            });

            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same one-position offset as the other lists.
                    pos = position - 1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseTranslatorOrders.get(position - 1).getOId()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Maps a role code to the presenter request for that role's orders; the page sent is whatever
     * index holds when this is called. Any code outside "0" to "4", including "", sends no
     * request.
     */
    private void requestType(String type) {
        if (type.equals("0") || type.equals("1")) {//个人用户
            orderPresenter.personalUserOrder();
        } else if (type.equals("2")) {//翻译官
            orderPresenter.translatorOrder();
        } else if (type.equals("3")) {//企业用户
            orderPresenter.enterpriseUserOrder();
        } else if (type.equals("4")) {//企业翻译官
            orderPresenter.enterpriserTranslatorOrder();
        }
    }

    /**
     * Builds a new confirm dialog on every cancel tap. Only the confirm button sends the delete,
     * which uses the oId already stored by the row click.
     */
    private void showDialog() {
        myDialog = new MyDialog(getActivity());
        myDialog.setCancel(getString(R.string.qiehuan_quxiao));
        myDialog.setSure(getString(R.string.app_ok));
        myDialog.setMessage(getString(R.string.is_sure_delete_order));
        //取消
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        //确定
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // The request reads oId through getOId, so oId must not change between the row tap
                // and this confirm tap.
                orderPresenter.deleteOrder();
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 评价
     */
    private void showEvaluatePopupWindow() {
        // Inflates a fresh evaluation sheet each time it opens. mEvaluates must already hold the
        // options from commonSuccess before this runs.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);//标题
        RatingBar ratingBar = (RatingBar) popView.findViewById(R.id.ratingBar);//评星
        mStar = (int) ratingBar.getRating();
        GridView gvEvaluationContent = (GridView) popView.findViewById(R.id.gv_evaluation_content);//网格视图（多选框）
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);//提交
        //获取屏幕的高
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // Width fills the screen and height is two thirds of the display height; the
        // multiplication comes first, so a 1920-pixel display gives 1920 * 2 / 3 = 1280.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3);//窗体的宽和高
        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        // Focusable, so the popup takes key events and the back key can dismiss it.
        mPopWindow.setFocusable(true);

        // Picks the title by role: "1" or "3" get popp_tishi, and every other code, "0" included,
        // gets popp_fanyiguan.
        if (userType.equals("1") || userType.equals("3")) {
            tvTitle.setText(R.string.popp_tishi);
        } else {
            tvTitle.setText(R.string.popp_fanyiguan);
        }

        mAdapter = new EvaluateAdapter(getActivity(), mEvaluates, R.layout.item_evaluate);
        // Clears the selected flag on each option bean so that a reopened sheet does not carry
        // over the flags stored on the beans.
        for (int i = 0; i < mEvaluates.size(); i++) {
            mEvaluates.get(i).setSelected(false);
        }
        gvEvaluationContent.setAdapter(mAdapter);
        mAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Toggles the checked state for this position in the adapter's selection
                        // map and then redraws the grid. The submit handler reads the same map.
                        if (mAdapter.getIsSelected().get(position)) {
                            mAdapter.getIsSelected().put(position, false);
                        } else {
                            mAdapter.getIsSelected().put(position, true);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stars are truncated to a whole number, so 3.5 is sent as 3; if the bar is never
                // touched, its initial rating is sent.
                mStar = (int) rating;
            }
        });
        //提交
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the text from scratch on each tap. With options A, B and C where only A
                // and C are checked, mContent becomes "A,C".
                mContent = "";
                for (int i = 0; i < mEvaluates.size(); i++) {
                    if (mAdapter.getIsSelected().get(i)) {
                        if (mContent.equals("")) {
                            mContent = mEvaluates.get(i).getName();
                        } else {
                            mContent = mContent + "," + mEvaluates.get(i).getName();
                        }
                    }
                }
                L.e("mContent=" + mContent);
                // At least one option must be checked; if none is, a hint is shown and no request
                // is sent.
                if (TextUtils.isEmpty(mContent.trim())) {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_selector_evaluation_content));
                } else {
                    // The request reads oId, mContent and mStar through the getters. On success,
                    // userEvaluationSuccess closes the sheet and reloads the list.
                    orderPresenter.userEvaluation();
                }
            }
        });

        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));//白色背景
        mPopWindow.setBackgroundDrawable(dw);
        // Dims the host activity window to half opacity while the sheet is open. The dismiss
        // listener restores full opacity, so every path that closes the popup undoes the dimming.
        setBackgroundAlpha(0.5f);//背景透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Anchored to the fragment's root layout at the bottom of the screen, centred
        // horizontally.
        mPopWindow.showAtLocation(mRltOrderFragment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment; 1f is fully
        // opaque and 0.5f is half transparent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 0 on every resume, after 300 ms, replacing what was shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The views may already be unbound when the delay ends, which is why mLvOrder is
                // checked for null; the request is sent either way.
                if (mLvOrder != null)
                    mLvOrder.setRefreshing();
                index = 0;
                requestType(userType);
            }
        }, 300);
    }


    @Override
    public String getType() {
        // Evaluation category for mCommonPresenter: "5" or "6" once an evaluate button has set it,
        // otherwise null.
        return type;
    }

    /**
     * getUserId_2 and getOtherId both return the same stored user id.
     */
    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getOtherId() {
        return userId;
    }

    /**
     * The page number as a string, so "0" for the first page and "1" after one pull-up.
     */
    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        return String.valueOf(number);
    }

    @Override
    public String getOId() {
        // oId starts at 0, so a request sent before any row button is pressed would carry "0".
        return String.valueOf(oId);
    }

    @Override
    public String getContent() {
        // Null until the first submit tap builds it.
        return mContent;
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    @Override
    public String getTaskIder() {
        // No task id is supplied from this screen.
        return null;
    }

    @Override
    public String getPayStatus() {
        // Every request from this fragment carries the same fixed status.
        return "0";//未支付
    }

    /**
     * Order and task detail replies are not used on this screen.
     */
    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {//个人用户
        // Ends any active refresh first, so the spinner stops whether the reply reports success or
        // an error.
        if (mLvOrder != null && mLvOrder.isRefreshing()) {//获取数据成功后
            mLvOrder.onRefreshComplete();
        }
        // With code 0, page 0 replaces the list and later pages are appended. With any other code,
        // the page counter steps back one so the next pull-up asks for the same page, and the
        // server's text is shown.
        if (result.getCode() == 0) {//请求数据成功
            if (index == 0) {//index代表页数
                mPersonOrders.clear();
            }
            mPersonOrders.addAll(result.getData().getMyOrderList());//订单的集合
            mPersonalUserOrderAdapter.notifyDataSetChanged();
        } else {
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // Runs after both branches, so an error on the first load also leaves the empty view
        // showing.
        if (mPersonOrders.isEmpty()) {//订单为空
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {//翻译官interface返回结果
        // Same steps as personalUserOrderSuccess, applied to the translator list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        if (mTranslatorOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {
        // Same steps as personalUserOrderSuccess, applied to the enterprise-user list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        if (mEnterpriseUserOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {
        // Same steps as personalUserOrderSuccess, applied to the enterprise-translator list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        if (mEnterpriseTranslatorOrders.isEmpty()) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {
        // Closes the HUD opened when the delete was confirmed, whatever the result code.
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            // Removes the row at pos locally instead of reloading. With orders [A, B, C] and pos
            // 1, B is dropped and the list shows A and C.
            if (userType.equals("0") || userType.equals("1")) {
                mPersonOrders.remove(pos);
                mPersonalUserOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("2")) {
                mTranslatorOrders.remove(pos);
                mTranslatorOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("3")) {
                mEnterpriseUserOrders.remove(pos);
                mEnterpriseUserOrderAdapter.notifyDataSetChanged();
            } else if (userType.equals("4")) {
                mEnterpriseTranslatorOrders.remove(pos);
                mEnterpriseTranslatorOrderAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (result.getCode() == 0) {
            // Dismissing also fires the popup's dismiss listener, which restores the window's full
            // opacity.
            mPopWindow.dismiss();//dismiss弹窗
            ToastUtils.showShort(getActivity(), result.getText());
            // After a successful evaluation the list is refetched from page 0 so the
            // order's new state shows.
            mLvOrder.setRefreshing();
            index = 0;
            requestType(userType);
        } else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // The popup opens only after the options arrive, so each evaluate tap costs one request;
        // on an error code, the server's text is shown and no popup appears.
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

    @Override
    public void onFailure(String failedMessage) {
        // Skips UI work when the fragment is detached, the activity is finishing, or the list
        // is no longer bound.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The page counter steps back only while a refresh is showing, which undoes the
            // increment made by onPullUpToRefresh for a page that never arrived.
            if (mLvOrder != null && mLvOrder.isRefreshing()) {
                if (index > 0) {
                    index--;
                }
                mLvOrder.onRefreshComplete();
            }
            // Also closes the HUD left open by a failed delete request.
            SVProgressHUD.dismiss(getActivity());
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 0, so its reply replaces the whole list.
        index = 0;
        requestType(userType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up requests the next page; the index is stepped back on failure, so the next
        // pull-up asks for that page again.
        index++;
        requestType(userType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so the null checks on mLvOrder in the delayed refresh
        // and the network callbacks depend on this.
        ButterKnife.unbind(this);
    }
}
