/*
 * Shows one order's details and lets the current user chat, pay, cancel or rate it. On each
 * onResume the order is loaded through OrderPresenter, by task id or by order id depending on the
 * code extra. The result comes back through orderIdInfoSuccess or taskIdInfoSuccess, which fill
 * the views, cache the ids and prices the buttons use, and decide which buttons show. Rating first
 * fetches a phrase dictionary through CommonPresenter, then opens a popup whose choices and stars
 * are exposed through getContent and getStar. The presenter calls take no arguments, so the fields
 * behind the getters must be set before each call.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.EvaluateAdapter;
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
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.List;

/**
 * Implements both presenter view interfaces. Several getters and the list callbacks carry nothing
 * for this screen.
 */
public class OrderInfoActivity extends BaseAppCompatActivity implements IOrderView, ICommonView{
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
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @Bind(R.id.tv_order_info)
    TextView mTvOrderInfo;
    @Bind(R.id.btn_communicate)
    Button mBtnCommunicate;
    @Bind(R.id.btn_payment)
    Button mBtnPayment;
    @Bind(R.id.btn_delete_order)
    Button mBtnDeleteOrder;
    @Bind(R.id.btn_evaluate)
    Button mBtnEvaluate;
    @Bind(R.id.tv_order_count)
    TextView mTvOrderCount;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_complete)
    TextView mTvComplete;
    @Bind(R.id.tv_complete_limit)
    TextView mTvCompleteLimit;
    @Bind(R.id.tv_limit)
    TextView mTvLimit;
    @Bind(R.id.tv_payment)
    TextView mTvPayment;
    @Bind(R.id.tv_payment_method)
    TextView mTvPaymentMethod;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.activity_info)
    RelativeLayout mActivityInfo;
    private OrderPresenter mPresenter;
    /**
     * Read from preferences in initData. "1" and "3" select the translator's name, price and
     * avatar options; any other value, including the empty default, selects the user's.
     */
    private String mUserType;
    private MyDialog mDialog;//自定义对话框
    private String mUserId;
    private String mOrderId;
    /**
     * Chat account ids cached from the load response. btn_communicate uses this one for user type
     * "1" and mPubAccId for type "2".
     */
    private String mTransAccId;
    private String mPubAccId;
    /**
     * This field and the discount, password flag and red packet fields are copied from the
     * response and passed unchanged to PayActivity.
     */
    private String mCostOrderPrice;
    private String mDisCount;
    /**
     * Order id taken from the response. In task mode getOId returns this instead of the intent's
     * id.
     */
    private String mOId;
    private String mOrderPrice;
    //评价的弹窗
    private PopupWindow mPopWindow;
    private CommonPresenter mCommonPresenter;
    private List<CommonBean.DataBean.DictsListBean> mEvaluates;
    private EvaluateAdapter mAdapter;
    /**
     * Dictionary type sent before rating: "5" for user types "1" or "3", otherwise "6".
     */
    private String mType;
    /**
     * Comma-joined names of the ticked phrases, rebuilt on each commit.
     */
    private String mContent;
    /**
     * Star rating truncated to int, so 3.5 becomes 3; it stays 0 if the bar is never moved.
     */
    private int mStar;
    /**
     * The "code" extra, or -1 when it is absent; only 1 switches loading to the task id.
     */
    private int mCode;
    private String mTaskId;
    private String mIsNeedPwd;
    private String mRedPacket;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_order_info));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Each presenter is attached to this activity before use, because its results come back
        // through the callbacks below.
        mPresenter = new OrderPresenter(this);
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        mUserType = SharedPreferencesHelper.getPrefString(this, "userType", "");
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        mCode = getIntent().getIntExtra("code", -1);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the order is fetched again after returning from payment or
        // chat, and the status and buttons reflect the latest data.
        super.onResume();
        //1为按任务查询，其余按订单查询
        if (mCode==1){
            // The id is stored before the call because the presenter takes no argument and the id
            // is exposed through getTaskIder.
            mTaskId=getIntent().getStringExtra("taskId");
            mPresenter.taskIdInfo();
        }else {
            // In this mode getOId returns mOrderId, so it is read from the intent before the
            // request.
            mOrderId = getIntent().getStringExtra("oId");
            mPresenter.orderIdInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base onCreate, using the generated binder that looks up
        // each id and routes clicks here.
        ButterKnife.bind(this);
    }


    /**
     * Single handler for the five bound clickable ids; the binder forwards each one through a
     * debounced listener.
     */
    @OnClick({R.id.iv_back, R.id.btn_communicate, R.id.btn_payment, R.id.btn_delete_order, R.id.btn_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_communicate:
                // Type "1" opens a chat with mTransAccId and type "2" with mPubAccId. Other types,
                // such as "3", match neither branch, so nothing opens.
                if (mUserType.equals("1")) {
                    SessionHelper.startP2PSession(this, mTransAccId);
                } else if (mUserType.equals("2")) {
                    SessionHelper.startP2PSession(this, mPubAccId);
                }
                break;
            case R.id.btn_payment:
                // Passes the values cached by the last successful order or task load on to
                // PayActivity.
                PayActivity.start(this, "2", mOrderPrice, "" + mCostOrderPrice, mDisCount, "" + mOId, mIsNeedPwd, mRedPacket, "");
                break;
            case R.id.btn_delete_order:
                // A new dialog is built on each tap. Cancel only closes it, while ok shows a
                // clear-mask HUD, requests deletion and closes the dialog. The HUD is dismissed
                // later in deleteOrderSuccess or onFailure.
                mDialog = new MyDialog(this);
                mDialog.setCancel(getString(R.string.qiehuan_quxiao));
                mDialog.setSure(getString(R.string.app_ok));
                mDialog.setMessage("是否取消此订单?");
                mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel(){
                        //对其取消事件进行处理
                        mDialog.dialog.dismiss();
                    }
                });
                mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick(){
                    @Override
                    public void ok() {
                        SVProgressHUD.showWithMaskType(OrderInfoActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        mPresenter.deleteOrder();
                        //对其确定事件进行处理
                        mDialog.dialog.dismiss();
                    }
                });
                mDialog.dialog.show();
                break;
            case R.id.btn_evaluate:
                // The type decides which phrase list CommonPresenter fetches through getType. The
                // popup opens only once that list arrives in commonSuccess.
                if (mUserType.equals("1")||mUserType.equals("3")){
                    mType="5";
                }else {
                    mType="6";
                }
                mCommonPresenter.common();
                break;
        }
    }
    /**
     * Builds and shows the rating popup from mEvaluates, so it must run only after commonSuccess
     * has stored the list. Ticks live in the adapter's isSelected map, keyed by position, and
     * stars go to mStar. Commit joins the ticked names into mContent before calling
     * userEvaluation.
     */
    private void showEvaluatePopupWindow() {
        final View popView = LayoutInflater.from(this).inflate(R.layout.popup_window_evaluate, null);
        TextView tvTitle=(TextView)popView.findViewById(R.id.tv_title);
        RatingBar ratingBar = (RatingBar) popView.findViewById(R.id.ratingBar);
        GridView gvEvaluationContent=(GridView)popView.findViewById(R.id.gv_evaluation_content);
        Button btnCommit = (Button) popView.findViewById(R.id.btn_commit);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //弹窗高度为屏幕高度的三分之二
        int height = wm.getDefaultDisplay().getHeight();
        // The height is computed as 2 * height / 3 in integer arithmetic: a 1920 px display gives
        // 1280, and 1000 gives 666. The width fills the parent.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, 2 * height / 3);
        mPopWindow.setAnimationStyle(R.style.PopupWindowAnimBottom);
        //设置焦点
        mPopWindow.setFocusable(true);
        if (mUserType.equals("1")||mUserType.equals("3")){
            tvTitle.setText(R.string.popp_tishi);
        }else {
            tvTitle.setText(R.string.popp_fanyiguan);
        }
        mAdapter = new EvaluateAdapter(this, mEvaluates, R.layout.item_evaluate);
        // Each phrase bean's selected flag is cleared, so a reopened popup starts with nothing
        // ticked.
        for (int i=0;i<mEvaluates.size();i++){
            mEvaluates.get(i).setSelected(false);
        }
        gvEvaluationContent.setAdapter(mAdapter);
        mAdapter.setListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_content:
                        // Toggles this position's entry in the adapter's map and redraws, so a
                        // second tap on a box unticks it.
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
                mStar = (int) rating;
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //循环获取选中的值
                mContent="";
                // Walks the list in order. Ticking positions 0 and 2, named A and C, yields "A,C";
                // the first match is assigned without a leading comma.
                for (int i = 0; i < mEvaluates.size(); i++) {
                    if (mAdapter.getIsSelected().get(i)) {
                        if (mContent.equals("")) {
                            mContent=mEvaluates.get(i).getName();
                        }
                        else {
                            mContent=mContent+","+mEvaluates.get(i).getName();
                        }
                    }
                }
                L.e("mContent=" + mContent);
                // A commit with nothing ticked only shows a hint; a star rating alone cannot be
                // submitted.
                if (TextUtils.isEmpty(mContent.trim())) {
                    ToastUtils.showShort(OrderInfoActivity.this, getString(R.string.app_selector_evaluation_content));
                } else {
                   // The presenter reads mContent and mStar back through getContent and getStar.
                   // The popup closes only when userEvaluationSuccess reports code 0.
                   mPresenter.userEvaluation();
                }
            }
        });
        // 设置弹窗背景并使屏幕背景变暗
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        // The activity window is dimmed to half alpha while the popup is open. The dismiss
        // listener restores full alpha however the popup closes.
        mPopWindow.setBackgroundDrawable(dw);
        setBackgroundAlpha(0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        // The popup is anchored to the root layout at the bottom centre, with no offset.
        mPopWindow.showAtLocation(mActivityInfo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout params. The params
        // must be set back on the window for the change to apply.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Once the activity is finishing, the result is dropped and no view or popup is touched;
        // the other callbacks use the same guard.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                // Replaces the list that both the popup and the commit loop read. A non-zero code
                // shows the server's text and opens nothing.
                mEvaluates = result.getData().getDictsList();
                showEvaluatePopupWindow();
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    /**
     * This getter and getOtherId both report the signed-in user's own id from preferences.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOtherId() {
        return mUserId;
    }

    /**
     * This getter, getNumber and getPayStatus return null; this screen keeps no value for them.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    /**
     * Returns the order id from the intent; in task mode the task order's id from the response.
     */
    @Override
    public String getOId() {
        return mCode == 1 ? mOId : mOrderId;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public String getStar() {
        return String.valueOf(mStar);
    }

    @Override
    public String getTaskIder() {
        return mTaskId;
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {
        // The HUD is dismissed before the code is checked, so it closes on both outcomes.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            if (result.getCode() == 0) {
                // The fields cached here are the ones the chat and payment buttons and getOId rely
                // on.
                mTransAccId = result.getData().getOrderInfo().getTransAccid();
                mPubAccId = result.getData().getOrderInfo().getPubAccid();
                mOrderPrice = result.getData().getOrderInfo().getOrderPrice();
                mCostOrderPrice = result.getData().getOrderInfo().getCostOrderPrice();
                mDisCount = result.getData().getOrderInfo().getDiscount();
                mOId = String.valueOf(result.getData().getOrderInfo().getoId());
                mIsNeedPwd = result.getData().getOrderInfo().getIsNeedPwdFlag();
                mRedPacket = result.getData().getOrderInfo().getRedPacket();
                // Types "1" and "3" show the translator's nickname and the full order price. Other
                // types show the user's nickname and the translator rebate price. Both branches
                // load getTransFace, with different display options.
                if (mUserType.equals("1")||mUserType.equals("3")){
                    mTvName.setText(result.getData().getOrderInfo().getTransNickName());
                    mTvPrice.setText(mOrderPrice + getString(R.string.money));
                    ImageLoader.getInstance().displayImage(result.getData().getOrderInfo().getTransFace(), mCivHeader, UserPhotoUtil.mTransImageGGOptions);

                }else {
                    mTvName.setText(result.getData().getOrderInfo().getUserNickName());
                    mTvPrice.setText(result.getData().getOrderInfo().getTransRebatePrice() + getString(R.string.money));
                    ImageLoader.getInstance().displayImage(result.getData().getOrderInfo().getTransFace(), mCivHeader, UserPhotoUtil.mUserImageGGOptions);
                }
                // The viewer counts as a party to the order when the stored user id equals the
                // order's pubId or userId, compared as strings.
                if (mUserId.equals(String.valueOf(result.getData().getOrderInfo().getPubId()))||mUserId.equals(String.valueOf(result.getData().getOrderInfo().getUserId()))) {
                    // Status "0" shows chat and payment. Status "1" shows cancel, and shows rating
                    // only while isAssess is not "1". Any other status leaves the buttons as the
                    // layout or the last load set them.
                    if (result.getData().getOrderInfo().getStatus().equals("0")) {
                        mTvOrderStatus.setText(R.string.app_order_paid);
                        mBtnCommunicate.setVisibility(View.VISIBLE);
                        mBtnPayment.setVisibility(View.VISIBLE);
                        mBtnDeleteOrder.setVisibility(View.GONE);
                        mBtnEvaluate.setVisibility(View.GONE);
                    } else if (result.getData().getOrderInfo().getStatus().equals("1")) {
                        mTvOrderStatus.setText(R.string.app_order_complete);
                        mBtnCommunicate.setVisibility(View.GONE);
                        mBtnPayment.setVisibility(View.GONE);
                        mBtnDeleteOrder.setVisibility(View.VISIBLE);
                        if (result.getData().getOrderInfo().getIsAssess().equals("1")){
                            mBtnEvaluate.setVisibility(View.GONE);
                        }else {
                            mBtnEvaluate.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // For anyone else the status text depends only on "0" versus everything else,
                    // and all four action buttons are hidden.
                    if (result.getData().getOrderInfo().getStatus().equals("0")) {
                        mTvOrderStatus.setText(R.string.app_order_paid);
                    }else {
                        mTvOrderStatus.setText(R.string.app_order_complete);
                    }
                    mBtnCommunicate.setVisibility(View.GONE);
                    mBtnPayment.setVisibility(View.GONE);
                    mBtnDeleteOrder.setVisibility(View.GONE);
                    mBtnEvaluate.setVisibility(View.GONE);

                }
                mTvOrderInfo.setText(result.getData().getOrderInfo().getOrderDesc());
                mTvOrderCount.setText(result.getData().getOrderInfo().getOrderNo());
                mTvOrderTime.setText(result.getData().getOrderInfo().getCreateTime());
                //天和小时
                if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("1")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_days)
                            + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }
                //天
                else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("2")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_days));
                }
                //小时
                else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("3")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_hours));

                } else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("4")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("4", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_minutes));

                } else {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + result.getData().getOrderInfo().getCostTime());
                }
                // Only orderType "2" fills the completion limit, using the raw costTime; other
                // types leave that view unchanged.
                if (result.getData().getOrderInfo().getOrderType().equals("2")) {
                    mTvCompleteLimit.setText(result.getData().getOrderInfo().getCostTime());
                }
                // The payment-method code is in payType: "0" is unpaid, "1" balance, and "2" to
                // "5" the other payment labels. Values outside 0 to 5 keep whatever text was there.
                if (result.getData().getOrderInfo().getPayType().equals("0")) {
                    mTvPaymentMethod.setText(R.string.app_no_paid);
                } else if (result.getData().getOrderInfo().getPayType().equals("1")) {
                    mTvPaymentMethod.setText(R.string.app_balance_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("2")) {
                    mTvPaymentMethod.setText(R.string.app_we_chat_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("3")) {
                    mTvPaymentMethod.setText(R.string.app_alipay_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("4")) {
                    mTvPaymentMethod.setText(R.string.app_union_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("5")) {
                    mTvPaymentMethod.setText(R.string.app_enterprise_payment);
                }
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    /**
     * Renders a task lookup exactly as orderIdInfoSuccess renders an order. The mOId cached here
     * is what getOId returns in task mode, so cancelling and rating act on the task's order.
     */
    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            if (result.getCode() == 0) {
                mTransAccId = result.getData().getOrderInfo().getTransAccid();
                mPubAccId = result.getData().getOrderInfo().getPubAccid();
                mOrderPrice = result.getData().getOrderInfo().getOrderPrice();
                mCostOrderPrice = result.getData().getOrderInfo().getCostOrderPrice();
                mDisCount = result.getData().getOrderInfo().getDiscount();
                mOId = String.valueOf(result.getData().getOrderInfo().getoId());
                mIsNeedPwd = result.getData().getOrderInfo().getIsNeedPwdFlag();
                mRedPacket = result.getData().getOrderInfo().getRedPacket();
                if (mUserType.equals("1") || mUserType.equals("3")) {
                    mTvName.setText(result.getData().getOrderInfo().getTransNickName());
                    mTvPrice.setText(mOrderPrice + getString(R.string.money));
                    ImageLoader.getInstance().displayImage(result.getData().getOrderInfo().getTransFace(), mCivHeader, UserPhotoUtil.mTransImageGGOptions);

                } else {
                    mTvName.setText(result.getData().getOrderInfo().getUserNickName());
                    mTvPrice.setText(result.getData().getOrderInfo().getTransRebatePrice() + getString(R.string.money));
                    ImageLoader.getInstance().displayImage(result.getData().getOrderInfo().getTransFace(), mCivHeader, UserPhotoUtil.mUserImageGGOptions);
                }
                if (mUserId.equals(String.valueOf(result.getData().getOrderInfo().getPubId())) || mUserId.equals(String.valueOf(result.getData().getOrderInfo().getUserId()))) {
                    if (result.getData().getOrderInfo().getStatus().equals("0")) {
                        mTvOrderStatus.setText(R.string.app_order_paid);
                        mBtnCommunicate.setVisibility(View.VISIBLE);
                        mBtnPayment.setVisibility(View.VISIBLE);
                        mBtnDeleteOrder.setVisibility(View.GONE);
                        mBtnEvaluate.setVisibility(View.GONE);
                    } else if (result.getData().getOrderInfo().getStatus().equals("1")) {
                        mTvOrderStatus.setText(R.string.app_order_complete);
                        mBtnCommunicate.setVisibility(View.GONE);
                        mBtnPayment.setVisibility(View.GONE);
                        mBtnDeleteOrder.setVisibility(View.VISIBLE);
                        if (result.getData().getOrderInfo().getIsAssess().equals("1")) {
                            mBtnEvaluate.setVisibility(View.GONE);
                        } else {
                            mBtnEvaluate.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (result.getData().getOrderInfo().getStatus().equals("0")) {
                        mTvOrderStatus.setText(R.string.app_order_paid);
                    } else {
                        mTvOrderStatus.setText(R.string.app_order_complete);
                    }
                    mBtnCommunicate.setVisibility(View.GONE);
                    mBtnPayment.setVisibility(View.GONE);
                    mBtnDeleteOrder.setVisibility(View.GONE);
                    mBtnEvaluate.setVisibility(View.GONE);

                }
                mTvOrderInfo.setText(result.getData().getOrderInfo().getOrderDesc());
                mTvOrderCount.setText(result.getData().getOrderInfo().getOrderNo());
                mTvOrderTime.setText(result.getData().getOrderInfo().getCreateTime());
                //天和小时
                if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("1")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_days)
                            + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
                }
                //天
                else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("2")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_days));
                }
                //小时
                else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("3")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_hours));

                } else if (WorldUtils.getInstance().isHasDayOrHour(result.getData().getOrderInfo().getCostTime()).equals("4")) {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("4", result.getData().getOrderInfo().getCostTime()) + getString(R.string.app_space) + getString(R.string.app_minutes));

                } else {
                    mTvLimit.setText(getString(R.string.time_limit) + getString(R.string.app_space) + result.getData().getOrderInfo().getCostTime());
                }
                if (result.getData().getOrderInfo().getOrderType().equals("2")) {
                    mTvCompleteLimit.setText(result.getData().getOrderInfo().getCostTime());
                }
                if (result.getData().getOrderInfo().getPayType().equals("0")) {
                    mTvPaymentMethod.setText(R.string.app_no_paid);
                } else if (result.getData().getOrderInfo().getPayType().equals("1")) {
                    mTvPaymentMethod.setText(R.string.app_balance_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("2")) {
                    mTvPaymentMethod.setText(R.string.app_we_chat_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("3")) {
                    mTvPaymentMethod.setText(R.string.app_alipay_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("4")) {
                    mTvPaymentMethod.setText(R.string.app_union_payment);
                } else if (result.getData().getOrderInfo().getPayType().equals("5")) {
                    mTvPaymentMethod.setText(R.string.app_enterprise_payment);
                }
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    /**
     * List callbacks from IOrderView. This screen never makes the list requests, so they are left
     * empty.
     */
    @Override
    public void personalUserOrderSuccess(PersonalUserOrderBean result) {

    }

    @Override
    public void translatorOrderSuccess(TranslatorOrderBean result) {

    }

    @Override
    public void enterpriseUserOrderSuccess(EnterpriseUserOrderBean result) {

    }

    @Override
    public void enterPriseTranslatorOrderSuccess(EnterpriseTranslatorBean result) {

    }

    /**
     * The server's text is shown on every outcome; only code 0 closes the screen.
     */
    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            if (result.getCode() == 0) {
                finish();
            }
        }
    }

    /**
     * Code 0 closes the popup, whose dismiss listener restores full window alpha, and hides the
     * rating button so the order cannot be rated again from this screen. Other codes keep the
     * popup open and show the server's text.
     */
    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {
        if (!isFinishing()) {
            if ( result.getCode() == 0) {
                mPopWindow.dismiss();
                mBtnEvaluate.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    /**
     * Failure callback: clears any HUD and calls NetWorkLinstener.noWorkOrlangTime with this
     * activity, unless the activity is finishing.
     */
    @Override
    public void onFailure(String failedMessage) {
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
