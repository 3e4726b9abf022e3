/*
 * Shows the signed-in account's orders in a pull-to-refresh list, using one of four list and
 * adapter pairs chosen by the user type read from shared preferences. A pull, a resume or the
 * delayed start asks the order presenter for a page of orders. The matching success callback
 * replaces the list when the page index is 0, appends to it otherwise, and steps the index back on
 * an error code. Row buttons open a chat, start payment, confirm and delete an order, or fetch
 * evaluation tags, and the tag reply opens a rating popup. The getters hand out the values these
 * requests need, so oId, pos, type and index are set before each presenter call.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.content.Context;
import android.content.Intent;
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
 * Serves as the view for both presenters and as the list's refresh listener. At most one of the
 * four order lists below is created, the one matching mUserType, and the others stay null.
 */
public class AllOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, ICommonView ,IOrderView{
    @Bind(R.id.lv_order)
    PullToRefreshListView mLvOrder;
    @Bind(R.id.view)
    View mView;
    private OrderPresenter orderPresenter;
    /**
     * Dictionary type for the evaluation-tag request. The row buttons for user types 0, 1 and 3
     * set it to "5", and those for types 2 and 4 set it to "6", just before
     * mCommonPresenter.common().
     */
    private String type;
    private CommonPresenter mCommonPresenter;
    private String userId;
    /**
     * Zero-based page index of the next order request. Pull-up adds one; pull-down, resume and a
     * successful evaluation reset it to 0; failures step it back only while it is above 0.
     */
    private int index = 0;
    /**
     * Page size, handed out as the string "10" through getNumber.
     */
    private final int number=10;

    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    @Bind(R.id.rlt_order_fragment)
    RelativeLayout mRltOrderFragment;
    private PopupWindow mPopWindow;
    private EmptyLayout mEmptyLayout;
    private EvaluateAdapter mAdapter;
    private String mContent;
    /**
     * Whole-star rating sent with an evaluation. It is taken from the bar when the popup opens and
     * updated on each rating change.
     */
    private int mStar;
    /**
     * Id of the order whose row button was tapped last. The delete and evaluation requests read it
     * back through getOId.
     */
    private int oId;
    /**
     * Index into the active order list that deleteOrderSuccess removes. Row buttons store the
     * adapter position as is, while whole-row taps store position minus one.
     */
    private int pos;//点击的position
    /**
     * Raw user type string from preferences, "" when unset. With "" no branch below matches, so no
     * list or adapter is set up and requestType sends nothing.
     */
    private String mUserType;
//  个人用户的类型
    private List<PersonalUserOrderBean.DataBean.MyOrderListBean> mPersonOrders;
    private PersonalUserOrderAdapter mPersonalUserOrderAdapter;

    //    普通译员类型
    private List<TranslatorOrderBean.DataBean.TransOrderListBean> mTranslatorOrders;
    private TranslatorOrderAdapter mTranslatorOrderAdapter;

    //    企业用户的类型
    private List<EnterpriseUserOrderBean.DataBean.AdminOrderListBean> mEnterpriseUserOrders;
    private EnterpriseUserOrderAdapter mEnterpriseUserOrderAdapter;

    //    企业译员的类型
    private List<EnterpriseTranslatorBean.DataBean.TransAdminOrdersListBean> mEnterpriseTranslatorOrders;
    private EnterpriseTranslatorOrderAdapter mEnterpriseTranslatorOrderAdapter;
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
        // Waits 300 ms before the first load and skips it if the list has been unbound by then.
        // setRefreshing shows the header spinner, which the success and failure callbacks close
        // with onRefreshComplete.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mLvOrder != null){
                    mLvOrder.setRefreshing();
                    requestType(mUserType);
                }
            }
        }, 300);
    }

    @Override
    protected void initData() {
        // Both presenters get this fragment as their view here, before any request below or in the
        // delayed loads can run.
        orderPresenter = new OrderPresenter(getActivity());
        orderPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(getActivity());
        mCommonPresenter.attachView(this);
        //上下拉刷新
        mLvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        mLvOrder.setOnRefreshListener(this);
        // User type and id are read once here. Every later branch, requestType, and the
        // getUserId_2 and getOtherId values use these copies.
        mUserType = SharedPreferencesHelper.getPrefString(getActivity(), "userType", "");
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // The empty layout wraps the inner ListView of the pull-to-refresh view. It is shown at
        // start and again whenever a response leaves the list empty.
        mEmptyLayout = new EmptyLayout(getActivity(), mLvOrder.getRefreshableView());
        // Types 0, 1 and 3 get the first empty message; every other value, including "", gets the
        // second.
        if (mUserType.equals("0") || mUserType.equals("1")|| mUserType.equals("3"))  {
            mEmptyLayout.setEmptyMessage("快去发单吧!");
        } else {
            mEmptyLayout.setEmptyMessage("快去接单吧!");
        }
        mEmptyLayout.showEmpty();
        // Each branch builds one list and binds it to its adapter with the same row layout. It
        // then registers two click paths: button taps inside a row, handled by the adapter's
        // listener, and whole-row taps, which open the order details.
        if (mUserType.equals("0") || mUserType.equals("1")) {
//  个人用户的类型
            mPersonOrders = new ArrayList<>();
            mPersonalUserOrderAdapter = new PersonalUserOrderAdapter(getActivity(), mPersonOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mPersonalUserOrderAdapter);
            mPersonalUserOrderAdapter.setListener(new PersonalUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // oId and pos are stored before the switch, so the delete confirmation and the
                    // evaluation request act on this row even though they finish later in other
                    // callbacks.
                    oId = mPersonOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(),mPersonOrders.get(position).getTransAccid());
                            break;
                        case R.id.ord_pay_button:
                            // Opens payment with this order's prices, discount, id, password flag
                            // and red packet. Numbers become text by concatenation with "", so an
                            // order id of 42 is passed as "42".
                            PayActivity.start(getActivity(),"2",mPersonOrders.get(position).getOrderPrice()+"",mPersonOrders.get(position).getCostOrderPrice()+"",mPersonOrders.get(position).getDiscount(),mPersonOrders.get(position).getOId()+"",mPersonOrders.get(position).getIsNeedPwdFlag(),mPersonOrders.get(position).getRedPacket(),"");
                            break;
                        case R.id.ord_cancel_order_button:
                            showDialog();
                            break;
                        case R.id.ord_communicate_button:
// 列表显示评价标签
                            type="5";
                            // The popup is not opened here; commonSuccess opens it once the tag
                            // list arrives.
                            mCommonPresenter.common();
                            break;
                    }
                }
            });

            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // The list reports positions one ahead of the data, so position 1 maps to the
                    // first order at index 0.
                    pos = position-1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mPersonOrders.get(position-1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (mUserType.equals("2")) {   //普通译员类型

            mTranslatorOrders = new ArrayList<>();
            mTranslatorOrderAdapter = new TranslatorOrderAdapter(getActivity(), mTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mTranslatorOrderAdapter);
            mTranslatorOrderAdapter.setListener(new TranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Translator rows have no pay case. Chat goes to the account from getPubAccid
                    // instead of getTransAccid, and the tag type is "6".
                    oId = mTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(),mTranslatorOrders.get(position).getPubAccid());
                            break;
                        case R.id.ord_cancel_order_button:
                            showDialog();
                            break;
                        case R.id.ord_communicate_button:
                            type="6";
                            mCommonPresenter.common();
                            break;
                    }


                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    pos = position-1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mTranslatorOrders.get(position-1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (mUserType.equals("3")) { //企业用户的类型
            mEnterpriseUserOrders = new ArrayList<>();
            mEnterpriseUserOrderAdapter = new EnterpriseUserOrderAdapter(getActivity(), mEnterpriseUserOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseUserOrderAdapter);
            mEnterpriseUserOrderAdapter.setListener(new EnterpriseUserOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Handled the same way as the personal branch, over the enterprise user list,
                    // with tag type "5".
                    oId = mEnterpriseUserOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(),mEnterpriseUserOrders.get(position).getTransAccid());
                            break;
                        case R.id.ord_pay_button:
                            PayActivity.start(getActivity(),"2",mEnterpriseUserOrders.get(position).getOrderPrice()+"",mEnterpriseUserOrders.get(position).getCostOrderPrice()+"",mEnterpriseUserOrders.get(position).getDiscount(),mEnterpriseUserOrders.get(position).getOId()+"",mEnterpriseUserOrders.get(position).getIsNeedPwdFlag(),mEnterpriseUserOrders.get(position).getRedPacket(),"");
                            break;
                        case R.id.ord_cancel_order_button:
                            showDialog();
                            break;
                        case R.id.ord_communicate_button:
                            type="5";
                            mCommonPresenter.common();
                            break;
                    }


                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pos = position-1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseUserOrders.get(position-1).getOId()));
                    startActivity(intent);
                }
            });
        } else if (mUserType.equals("4")) { //企业译员的类型
            mEnterpriseTranslatorOrders = new ArrayList<>();
            mEnterpriseTranslatorOrderAdapter = new EnterpriseTranslatorOrderAdapter(getActivity(), mEnterpriseTranslatorOrders, R.layout.item_pay_order_not);
            mLvOrder.setAdapter(mEnterpriseTranslatorOrderAdapter);
            mEnterpriseTranslatorOrderAdapter.setListener(new EnterpriseTranslatorOrderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Handled the same way as the translator branch, over the enterprise
                    // translator list, with tag type "6".
                    oId = mEnterpriseTranslatorOrders.get(position).getOId();
                    pos = position;
                    switch (view.getId()) {
                        case R.id.ord_goutong_button:
                            SessionHelper.startP2PSession(getActivity(),mEnterpriseTranslatorOrders.get(position).getPubAccid());
                            break;
                        case R.id.ord_cancel_order_button:
                            showDialog();
                            break;
                        case R.id.ord_communicate_button:
                            type="6";
                            mCommonPresenter.common();
                            break;
                    }


                }
            });
            mLvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pos = position-1;
                    Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
                    intent.putExtra("oId", String.valueOf(mEnterpriseTranslatorOrders.get(position-1).getOId()));
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Maps the user type to one of four order requests. Types 0 and 1 share the personal request,
     * and any other value, including "", sends nothing.
     */
    private void requestType(String userType){
        if (userType.equals("0") || userType.equals("1")) {
            orderPresenter.personalUserOrder();
        } else if (userType.equals("2")) {   //普通译员类型
            orderPresenter.translatorOrder();
        } else if (userType.equals("3")) { //企业用户的类型
            orderPresenter.enterpriseUserOrder();
        } else if (userType.equals("4")) { //企业译员的类型
            orderPresenter.enterpriserTranslatorOrder();
        }
    }

    /**
     * Builds a new confirmation dialog on every call. Cancel only closes it, while OK sends
     * deleteOrder for the oId stored by the row tap and then closes it.
     */
    private void showDialog() {
        myDialog = new MyDialog(getActivity());
        //        自定义的Dialog
        myDialog.setCancel(getString(R.string.qiehuan_quxiao));
        myDialog.setSure(getString(R.string.app_ok));
        myDialog.setMessage(getString(R.string.is_sure_delete_order));
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                orderPresenter.deleteOrder();
                // A masked HUD blocks input until deleteOrderSuccess or onFailure dismisses it.
                SVProgressHUD.showWithMaskType(getActivity(), SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    /**
     * 评价的弹窗
     */
    private void showEvaluatePopupWindow() {
        // The popup view is inflated without a parent, so the width and height given to the
        // PopupWindow below set its size.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_title);
        final RatingBar ratingBar = (RatingBar) popView.findViewById(R.id.ratingBar);
        mStar = (int) ratingBar.getRating();
        GridView gvEvaluationContent = (GridView) popView.findViewById(R.id.gv_evaluation_content);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //        获取屏幕的高度
        int height = wm.getDefaultDisplay().getHeight();
        // The popup takes two thirds of the screen height using integer division. On a 1920-pixel
        // display that is 1920 * 2 / 3 = 1280 pixels.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, height * 2 / 3);
        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
//        可获得焦点
        mPopWindow.setFocusable(true);
        // Only types 1 and 3 get the first title. Type 0 falls to the else branch together with
        // types 2 and 4.
        if (mUserType.equals("1") || mUserType.equals("3")) {
            tvTitle.setText(R.string.popp_tishi);
        } else {
            tvTitle.setText(R.string.popp_fanyiguan);
        }
        // mEvaluates is the tag list from the last commonSuccess. The selected flags on its beans
        // are cleared each time the popup opens.
        mAdapter = new EvaluateAdapter(getActivity(), mEvaluates, R.layout.item_evaluate);
        for (int i = 0; i < mEvaluates.size(); i++) {
            mEvaluates.get(i).setSelected(false);
        }
        gvEvaluationContent.setAdapter(mAdapter);
        mAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Toggles the tapped tag in the adapter's selection map and redraws the
                        // grid. The commit button reads this map, not the beans' own flags.
                        if (mAdapter.getIsSelected().get(position)) {
                            mAdapter.getIsSelected().put(position, false);
                        } else {
                            mAdapter.getIsSelected().put(position, true);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is cut to a whole number, so 3.5 stars is sent as 3. If the bar is
                // never touched, its initial rating is sent.
                mStar = (int) rating;

            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the names of the ticked tags in list order, with commas between them and
                // none in front. Ticking tags 0 and 2 named A and C gives "A,C".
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
                // With nothing ticked, mContent is empty, so a toast is shown, no evaluation is
                // sent and the popup stays open.
                if (TextUtils.isEmpty(mContent.trim())) {
                    ToastUtils.showShort(getActivity(), getString(R.string.app_selector_evaluation_content));
                } else {
                    orderPresenter.userEvaluation();
                }
            }
        });
        // Sets an opaque white popup background and dims the window behind to alpha 0.5. The
        // dismiss listener restores 1 when the popup closes.
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        mPopWindow.setBackgroundDrawable(dw);
        setBackgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //        弹窗在布局中的位置　相对于根布局
        mPopWindow.showAtLocation(mRltOrderFragment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The params are changed and then passed back through setAttributes, which applies the new
        // alpha to the whole activity window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from payment or order details.
        // Unlike initListener, the request goes out even when the list is null. The index is
        // reset here, so the first page is reloaded.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mLvOrder != null){
                    mLvOrder.setRefreshing();
                }
                index = 0;
                requestType(mUserType);
            }
        }, 300);
    }

    /**
     * Tag type for the common request; null until a row's evaluation button sets it.
     */
    @Override
    public String getType() {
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
     * Page index and size are handed out as strings; index 2 with size 10 gives "2" and "10".
     */
    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        return String.valueOf(number);
    }

    /**
     * Order id as text; "0" before any row button has been tapped.
     */
    @Override
    public String getOId() {
        return String.valueOf(oId);
    }

    /**
     * Comma-joined tag names; null until the commit button is first tapped.
     */
    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    /**
     * No task id is supplied from this list, and the payment status is fixed at "-1".
     */
    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getPayStatus() {
        return "-1";
    }

    /**
     * The order and task detail callbacks, like noFinishOrderSuccess below, do nothing in this
     * list.
     */
    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {
    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    /**
     * Closes the refresh header first. On code 0 the list is cleared only for page 0, so later
     * pages are appended. On any other code the index goes back one, but not below 0, and the
     * server text is shown: a pull-up from index 1 to 2 that errors brings it back to 1.
     */
    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {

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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        // Shown whenever the list holds no orders after this response, whether the first page
        // failed or came back empty.
        if (mPersonOrders.isEmpty()){
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same steps as personalUserOrderSuccess, over the translator list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mTranslatorOrders.isEmpty()){
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same steps as personalUserOrderSuccess, over the enterprise user list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mEnterpriseUserOrders.isEmpty()){
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Follows the same steps as personalUserOrderSuccess, over the enterprise translator list.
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
            if (index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
        if (mEnterpriseTranslatorOrders.isEmpty()){
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }


    /**
     * Closes the HUD shown by the delete dialog. On code 0 it removes the row at pos from the
     * active type's list instead of reloading, so pos must still point at the row that opened the
     * dialog.
     */
    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {
        SVProgressHUD.dismiss(getActivity());
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(),result.getText());
            if (mUserType.equals("0") || mUserType.equals("1")) {
                mPersonOrders.remove(pos);
                mPersonalUserOrderAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("2")) {   //普通译员类型
                mTranslatorOrders.remove(pos);
                mTranslatorOrderAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("3")) { //企业用户的类型
                mEnterpriseUserOrders.remove(pos);
                mEnterpriseUserOrderAdapter.notifyDataSetChanged();
            } else if (mUserType.equals("4")) { //企业译员的类型
                mEnterpriseTranslatorOrders.remove(pos);
                mEnterpriseTranslatorOrderAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    /**
     * On an error code only the server text is shown, and the popup stays open for another try.
     */
    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (result.getCode() == 0) {
            ToastUtils.showShort(getActivity(), result.getText());
            // On success the list is refreshed from page 0.
            mLvOrder.setRefreshing();
            mPopWindow.dismiss();
            index = 0;
            requestType(mUserType);
        }else {
            ToastUtils.showShort(getActivity(), result.getText());
        }
    }

    /**
     * Stores the returned tags before opening the popup, because showEvaluatePopupWindow reads
     * mEvaluates directly.
     */
    @Override
    public void commonSuccess(CommonBean result) {
        if (result.getCode() == 0) {
            mEvaluates = result.getData().getDictsList();
            showEvaluatePopupWindow();
        } else {
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Ignores failures that arrive once the fragment is detached or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Steps the page index back only while the refresh header is showing, so a failed
            // pull-up from 2 returns to 1. The HUD dismissal also ends the one shown by a delete.
            if (mLvOrder != null && mLvOrder.isRefreshing()) {
                if (index > 0) {
                    index--;
                }
                mLvOrder.onRefreshComplete();
            }
            SVProgressHUD.dismiss(getActivity());
            NetWorkLinstener.isHasNetWork(getActivity());
        }
    }


    /**
     * Pull-down always reloads from page 0, so the success callback clears the list before adding.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        index = 0;
        requestType(mUserType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page index goes up before the request, and it is rolled back if the request
        // fails or returns an error.
        index++;
        requestType(mUserType);
    }

    /**
     * Unbinding nulls the view fields, which the delayed runnables and the list callbacks check
     * before they touch mLvOrder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
