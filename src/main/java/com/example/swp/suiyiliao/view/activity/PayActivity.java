/*
 * Lets the user choose a payment method for an order, pay, and then close the screen once payment
 * succeeds. Order details arrive as Intent extras set by start. initData reads user prefs, removes
 * methods this user may not use and fills the list, and the footer button pays with the selected
 * row through PayPresenter. Each presenter callback either hands off to PayUtil for WeChat, Alipay
 * or UnionPay or reports the result, and these outcomes funnel into payResult. On success, an
 * order with order_which "2" first asks for a rating in a popup; other orders, and the popup once
 * closed, go to orderPaySuccess, which sends a local broadcast and finishes.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.AssessAdapter;
import com.example.swp.suiyiliao.adapter.PayAdapter;
import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PayBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.IOrderView;
import com.example.swp.suiyiliao.iviews.IPayView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.OrderPresenter;
import com.example.swp.suiyiliao.presenter.PayPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.pay.PayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, IPayView, PayUtil.AplipayCallback
        , ICommonView, IOrderView {
    private PayAdapter mAdapter;//支付方式适配器
    /**
     * Filled from BaseConstants.pay and possibly trimmed by initHide; a row's position in the list
     * is its index here, which paySuccess relies on to find the chosen payId.
     */
    private List<PayBean> payWay;//支付方式
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;//toolbar
    @Bind(R.id.tv_money)
    TextView tvMoney;//订单金额
    @Bind(R.id.tv_attention)
    TextView tvAttention;//注意
    @Bind(R.id.tv_discount)
    TextView tvDiscount;//折扣
    @Bind(R.id.rlt_packet)
    RelativeLayout rltPacket;//红包
    @Bind(R.id.lv_payment)
    ListView lvPayment;
    private String parentId;
    private String userType;
    /**
     * Starts as "RED_PACKET". It is sent to RedPacketActivity as mark_red_bag, replaced by the
     * red_packets value that screen returns, and reported to the presenter through getMarkRedBag.
     */
    private String mRedPackets;//是否使用红包
    /**
     * Request codes let onActivityResult tell which child screen returned; the last two both lead
     * to a wallet payment.
     */
    private static final int USER_RED_PACKET = 101;//调用红包
    private static final int PAY_RESULT_SUCCESS = 102;//密码支付
    private static final int PASSWORD_SET_SUCCESS = 103;//设置密码
    private PayPresenter mPresenter;
    private String userId;
    private String yxToken;
    /**
     * Registered in initData and used both to check that WeChat is installed and to launch the
     * WeChat payment.
     */
    private IWXAPI wxApi;
    private CommonPresenter mCommonPresenter;//通用接口
    private PopupWindow popWindow;
    /**
     * Set only by the rating bar listener in showPjPopupWindow and read as text through getStar.
     */
    private int currentStar;// star which you have selected
    /**
     * Created by showPjPopupWindow, so getContent can only be called after the popup has been
     * built.
     */
    private StringBuilder evaluateContent;
    private OrderPresenter mOrderPresenter;

    /**
     * All values travel as strings. order_which "2" selects the rating popup; cost_discount "1"
     * hides the discount; order_pwd "1" makes wallet payment ask for a password; red_packet "1"
     * shows the red packet row. trans_user_id comes back through getOtherId.
     */
    public static void start(Context context, String which, String price, String costPrice, String discount, String id, String pwd, String packet, String transId) {
        Intent intent = new Intent();
        intent.putExtra("order_which", which);
        intent.putExtra("order_price", price);
        intent.putExtra("cost_order_price", costPrice);
        intent.putExtra("cost_discount", discount);
        intent.putExtra("order_id", id);
        intent.putExtra("order_pwd", pwd);
        intent.putExtra("red_packet", packet);
        intent.putExtra("trans_user_id", transId);
        intent.setClass(context, PayActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.card_payment_order);
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {//关闭界面
            @Override
            public void onClick(View view) {
                PayActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Presenters are attached before anything can trigger a request, because every payment
        // callback arrives through them.
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);

        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        mOrderPresenter = new OrderPresenter(this);
        mOrderPresenter.attachView(this);

        // Each missing pref reads as an empty string rather than null, so initHide's equals calls
        // and the getters returning userId and yxToken never see null.
        parentId = SharedPreferencesHelper.getPrefString(this, "parentId", "");
        userType = SharedPreferencesHelper.getPrefString(this, "userType", "");
        yxToken = SharedPreferencesHelper.getPrefString(this, "yx_token", "");
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");

        //判断是否首次使用红包
        mRedPackets = "RED_PACKET";

        // The WeChat success flag in the PayUtil singleton is cleared here, so a flag left over
        // from an earlier payment doesn't make the first onResume report success.
        PayUtil.getInstance().setWxPaySure(false);
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        wxApi.registerApp("WECHAT_APP_ID");
        // The list is a copy, so removing entries in initHide leaves BaseConstants.pay unchanged.
        payWay = new ArrayList<PayBean>();
        payWay.addAll(BaseConstants.pay);
        // initHide must run before the adapter is built; otherwise row positions would not match
        // payWay indexes after payId 1 is removed.
        initHide();

        // The footer holding the confirm button is added before setAdapter, which older Android
        // releases require for ListView footers.
        View view = LayoutInflater.from(this).inflate(R.layout.item_footer_sure, null);
        lvPayment.addFooterView(view);
        initView(view);

        mAdapter = new PayAdapter(this, payWay, R.layout.item_pay);
        // Row 0 starts selected, so pressing confirm without tapping a row pays with whatever
        // method is first in payWay.
        PayAdapter.getIsSelected().put(0, true);
        lvPayment.setOnItemClickListener(this);
        lvPayment.setAdapter(mAdapter);

        setData();
    }

    private void setData() {
        // Both prices are shown exactly as passed in, with no parsing, each followed by the
        // currency string.
        tvMoney.setText(getIntent().getStringExtra("order_price") + getString(R.string.money));
        tvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
        // Any value other than "1" must parse as a double. For example, "0.8" becomes (int)(0.8 *
        // 100) = 80, shown before the R.string.act text.
        if (TextUtils.equals(getIntent().getStringExtra("cost_discount"), "1")) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setText((int) (Double.valueOf(getIntent().getStringExtra("cost_discount")) * 100) + getString(R.string.act));
        }
    }

    private void initHide() {
        // A parentId of "0" or a userType of "3" removes every entry with payId 1. For example, if
        // the list held ids 1, 2, 3, row 0 would become id 2 and would be the default method.
        if (TextUtils.equals(parentId, "0") || userType.equals("3")) {
            Iterator<PayBean> stuIter = payWay.iterator();

            while (stuIter.hasNext()) {
                PayBean way = stuIter.next();
                if (way.getPayId() == 1) {
                    stuIter.remove();
                }
            }
        }
        // The red packet row is shown only when red_packet is exactly "1".
        if (getIntent().getStringExtra("red_packet").equals("1")) {
            rltPacket.setVisibility(View.VISIBLE);
        } else {
            rltPacket.setVisibility(View.GONE);
        }
    }

    private void initView(View view) {
        // The confirm button sits in the list footer, not in a list row, so it is wired here
        // rather than through onItemClick.
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccess();
            }
        });
    }

    private void paySuccess() {
        // Walks payWay indexes against PayAdapter's shared selection map and passes the payId of
        // the first selected row to payWay.
        for (int i = 0; i < payWay.size(); i++) {
            if (PayAdapter.getIsSelected().get(i)) {
                payWay(payWay.get(i).getPayId());
                break;
            }
        }
    }

    /**
     * 第三方支付
     */
    private void payWay(int payId) {

        // Each case that sends a request shows the progress HUD; the matching presenter callback
        // dismisses it.
        switch (payId) {
            case 1://企业支付
                mPresenter.qyPayment();
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                break;
            case 2://余额(钱包)支付
                // When order_pwd is "1", the wallet call waits for a password step. Users whose
                // isSetPayPwd pref is "0" first set a password, and the others enter one.
                // onActivityResult then calls walletPayment only if that screen returns RESULT_OK.
                if (getIntent().getStringExtra("order_pwd").equals("1")) {
                    //判断用户是否设置了支付密码，如果没有设置支付密码就跳转到密码界面
                    if (SharedPreferencesHelper.getPrefString(this, "isSetPayPwd", "").equals("0")) {
                        Intent intent = new Intent(PayActivity.this, SetPasswordActivity.class);
                        intent.putExtra("havePayPwd", 5);
                        startActivityForResult(intent, PASSWORD_SET_SUCCESS);
                    } else {
                        Intent intent = new Intent(this, PwdBoxActivity.class);
                        intent.putExtra("fromSign", 2);
                        startActivityForResult(intent, PAY_RESULT_SUCCESS);
                    }
                } else {
                    // With no password required, the wallet is charged straight away.
                    mPresenter.walletPayment();
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                }
                break;
            case 3://支付宝支付
                mPresenter.alipayPayment();
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                break;
            case 4://微信支付
                // Without WeChat installed no request is sent and no HUD is shown, so the user can
                // pick another method.
                if (PayUtil.isWXAppInstalled(wxApi)) {
                    mPresenter.weChatPayment();
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                } else {
                    ToastUtils.showShort(this, getString(R.string.not_install_wechat));
                }
                break;
            case 5://银联支付
                mPresenter.unionPayment();
                SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rlt_packet)
    public void onViewClicked(View view) {
        // Tells RedPacketActivity whether this is a translator order: order_which "2" sends
        // order_istrans "0", and any other value sends "1". The price passed is cost_order_price,
        // together with the current red packet mark.
        switch (view.getId()) {
            case R.id.rlt_packet:
                Intent intent = new Intent(this, RedPacketActivity.class);
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    intent.putExtra("order_istrans", "0");
                } else {
                    intent.putExtra("order_istrans", "1");
                }
                intent.putExtra("order_price_actual", getIntent().getStringExtra("cost_order_price"));
                intent.putExtra("mark_red_bag", mRedPackets);
                startActivityForResult(intent, USER_RED_PACKET);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection lives in PayAdapter's static map keyed by row position. initDate runs
        // before the tapped position is marked true, and paySuccess later reads the same map.
        PayAdapter.initDate();
        PayAdapter.getIsSelected().put(position, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getRechargeType() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getOtherId() {
        // Both the other party's id and the order id come straight from the launch extras on every
        // call.
        return getIntent().getStringExtra("trans_user_id");
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNoCredit() {
        return null;
    }

    @Override
    public String getTaskIder() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("order_id");
    }

    @Override
    public String getPayStatus() {
        return null;
    }

    @Override
    public String getMarkRedBag() {
        // Returns "RED_PACKET" until RedPacketActivity returns a value, and then whatever it
        // returned, which can be null.
        return mRedPackets;
    }

    @Override
    public String getYxToken() {
        return yxToken;
    }

    @Override
    public void prePaymentSuccess(PrePaymentBean result) {

    }

    @Override
    public String getIsWhich() {
        // getIsWhich and getOId feed the order presenter's evaluation request with the same extras
        // used for payment.
        return getIntent().getStringExtra("order_which");
    }

    @Override
    public String getOId() {
        return getIntent().getStringExtra("order_id");
    }

    @Override
    public String getContent() {
        // Returns the comma-joined tag names built by the popup's submit button.
        return evaluateContent.toString();
    }

    @Override
    public String getStar() {
        // The bar opens showing 5, which is the rating until the user moves it.
        return String.valueOf(currentStar);
    }

    @Override
    public void weChatPaymentSuccess(WeChatPaymentBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            PayUtil.onPayWeChat(wxApi, result.getData().getTimestamp(), result.getData().getSign(), result.getData().getNoncestr(), result.getData().getPrepay_id());
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void alipayPaymentSuccess(AlipayPaymentBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            PayUtil.onPayAlipay(this, result.getData().getSign(), this);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void unionPaymentSuccess(UnionPaymentBean result) {
        // The signature-failure text is shown as an error status in place of the running HUD. Any
        // other result dismisses the HUD and, on code 0, starts UnionPay with the returned tn.
        if (result.getData().getResult() != null && result.getData().getResult().equals("验证签名失败")) {
            SVProgressHUD.showErrorWithStatus(this, result.getData().getResult());
        } else {
            SVProgressHUD.dismiss(this);
            if (result.getCode() == 0) {
                PayUtil.onPayUnion(this, result.getData().getTn());
            } else {
                ToastUtils.showShort(this, result.getText());
            }
        }
    }

    @Override
    public void qyPaymentSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            payResult(0);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void walletPaymentSuccess(ResultBean result) {
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            payResult(0);
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skipped while the activity is finishing, so no network message appears over a screen
        // that is closing.
        if (!isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public void payAplipayCode(String resultCode) {
        if (TextUtils.equals(resultCode, "9000")) {
            payResult(0);
        } else if (TextUtils.equals(resultCode, "6001")) {
            payResult(-2);
        } else if (TextUtils.equals(resultCode, "8000")) {
            payResult(-3);
        } else {
            payResult(-1);
        }
    }

    @Override
    public String getType() {
        return "5";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        if (result.getCode() == 0) {
            showPjPopupWindow(result.getData().getDictsList());
        } else {
            SVProgressHUD.showErrorWithStatus(PayActivity.this, result.getText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before payResult runs, so one successful WeChat payment is reported
        // once even if the activity resumes again.
        if (PayUtil.getInstance().getWxPaySure()) {
            PayUtil.getInstance().setWxPaySure(false);
            payResult(0);
        }
    }


    //支付结果
    private void payResult(int result) {
        // 0 means success, -1 failure, -2 cancelled by the user, and -3 still being confirmed;
        // other values are ignored. Only 0 moves on from this screen.
        switch (result) {
            case 0://支付成功
                ToastUtils.showShort(PayActivity.this, getString(R.string.app_pay_success));
                // Orders of type "2" load the rating tags before closing; every other order closes
                // at once.
                if (TextUtils.equals(getIntent().getStringExtra("order_which"), "2")) {
                    mCommonPresenter.common();
                } else {
                    orderPaySuccess();
                }
                break;
            case -1://支付失败
                ToastUtils.showShort(PayActivity.this, getString(R.string.app_pay_fail));
                break;
            case -2://用户取消
                ToastUtils.showShort(PayActivity.this, getString(R.string.app_pay_cancel));
                break;
            case -3://支付确认中
                ToastUtils.showShort(PayActivity.this, getString(R.string.app_pay_confirmation));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of a child screen, is
        // ignored for all request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case USER_RED_PACKET://和用户红包接口交互
                    // The returned mark replaces mRedPackets even when it is null, and later
                    // requests see that value through getMarkRedBag.
                    mRedPackets = (String) data.getSerializableExtra("red_packets");
                    if (mRedPackets != null) {
                        if (mRedPackets.equals("RED_PACKET")) {
                            tvAttention.setText(getString(R.string.payable) + getIntent().getStringExtra("cost_order_price") + getString(R.string.money));
                        } else {
                            String redAmount = (String) data.getSerializableExtra("red_amount");
                            // The red packet is taken off cost_order_price, and
                            // the total shown is clamped at 0. For example, 30 minus 50 shows 0.
                            Double price = Double.valueOf(getIntent().getStringExtra("cost_order_price")) - Double.valueOf(redAmount);
                            if (price < 0) {
                                tvAttention.setText("您还需支付0" + getString(R.string.money));
                            } else {
                                tvAttention.setText("您还需支付" + MathUtil.doubleTrans(price) + getString(R.string.money));
                            }
                        }
                    }
                    break;
                case PAY_RESULT_SUCCESS://密码支付
                case PASSWORD_SET_SUCCESS://设置密码支付
                    // Both the password box and password setup lead to the same wallet request
                    // once they return RESULT_OK.
                    mPresenter.walletPayment();
                    SVProgressHUD.showWithStatus(PayActivity.this, getString(R.string.app_paying_please_later));
                    break;
                default:
                    // Any other request code lands here. The outcome is read from the "pay_result"
                    // extra and matched ignoring case; any other string does nothing.
                    if (data == null) {
                        return;
                    }
                    String str = data.getExtras().getString("pay_result");
                    if (str != null) {
                        /**
                         * 支付成功
                         */
                        if (str.equalsIgnoreCase("success")) {
                            payResult(0);
                        } else if (str.equalsIgnoreCase("fail")) {
                            payResult(-1);
                        } else if (str.equalsIgnoreCase("cancel")) {
                            payResult(-2);
                        }
                    }
                    break;
            }
        }
    }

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

    @Override
    public void orderIdInfoSuccess(OrderDetailBean result) {

    }

    @Override
    public void taskIdInfoSuccess(TaskDetailBean result) {

    }

    @Override
    public void deleteOrderSuccess(DeleteOrderBean result) {

    }

    @Override
    public void noFinishOrderSuccess(NoFinishOrderBean result) {

    }

    /**
     * 通过弹窗，来填写评论的内容
     **/
    private void showPjPopupWindow(final List<CommonBean.DataBean.DictsListBean> dictsList) {
        // Builds a full-screen popup over the activity where the user picks tags and a star rating
        // before the order screen closes.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        View mpopupWindowView = inflater.inflate(R.layout.avpopwindowlayout, null, false);
        TextView titlePj = (TextView) mpopupWindowView.findViewById(R.id.av_textiview);
        titlePj.setText(getString(R.string.popp_tishi));
        // 创建PopupWindow实例
        popWindow = new PopupWindow(mpopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        // 实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.rgb(255, 255, 255));
        // 设置弹出窗体的背景
        popWindow.setBackgroundDrawable(dw);
        // A background drawable is set so the popup can be dismissed by the back key or an outside
        // touch, which then triggers the dismiss listener below.
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Every dismissal, whether from the close button, the back key or after submitting,
        // restores full brightness and goes to orderPaySuccess.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // popWindow隐藏时恢复之前的状态
                setBackgroundAlpha(1f);
                orderPaySuccess();
            }

        });
        //退出评价
        ImageView disPop = (ImageView) mpopupWindowView.findViewById(R.id.Imgview_quxiaopingjia);
        // The close icon skips the rating and ends the screen.
        disPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
                orderPaySuccess();
            }
        });
        // The grid's adapter and click handler share dictsList, so toggling a bean's selected flag
        // and notifying the adapter redraws that tag.
        final AssessAdapter assessAdapter = new AssessAdapter(this, dictsList, R.layout.item_pjpopa);
        NoScrollTouchGridView mGridView = (NoScrollTouchGridView) mpopupWindowView.findViewById(R.id.Gview_pingjia);
        mGridView.setAdapter(assessAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Each tap flips the tag, so tapping it twice leaves it unselected.
                if (dictsList.get(index).getSelected()) {
                    dictsList.get(index).setSelected(false);
                } else {
                    dictsList.get(index).setSelected(true);
                }
                assessAdapter.notifyDataSetChanged();
            }
        });
        RatingBar ratingBar = (RatingBar) mpopupWindowView.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                currentStar = (int) v;
            }
        });
        // The rating is set after the listener is attached so that the listener copies the
        // starting value into currentStar.
        ratingBar.setRating(5);
        evaluateContent = new StringBuilder();
        evaluateContent.delete(0, evaluateContent.length());
        Button pjSure = (Button) mpopupWindowView.findViewById(R.id.submit_evaluate);
        pjSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every selected tag is appended with a leading comma, and the first comma is then
                // removed. For example, selecting A and C builds ",A,C", which becomes "A,C".
                for (int i = 0; i < dictsList.size(); i++) {
                    if (dictsList.get(i).getSelected()) {
                        evaluateContent.append("," + dictsList.get(i).getName());
                    }
                }
                if (evaluateContent.length() > 0) {
                    evaluateContent = evaluateContent.deleteCharAt(0);
                }
                // The request is sent only when at least one tag was chosen.
                isEmptyAssess();
            }
        });
        // On API 24 the popup is placed with an absolute y equal to tvMoney's screen top plus its
        // height. For example, a top of 300 and a height of 60 give y = 360, directly below
        // tvMoney, as showAsDropDown gives elsewhere.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            tvMoney.getLocationOnScreen(location);
            popWindow.showAtLocation(tvMoney, Gravity.NO_GRAVITY, 0, location[1] + tvMoney.getHeight());
        } else {
            popWindow.showAsDropDown(tvMoney);// 显示窗口
        }
        //背景变暗
        setBackgroundAlpha(0.5f);
    }

    //判断是否为空
    private void isEmptyAssess() {
        // The empty check covers the case where no tags were selected.
        if (TextUtils.isEmpty(evaluateContent)) {
            ToastUtils.showShort(this, "请选择评价内容!");
        } else {
            mOrderPresenter.userEvaluation();
        }
    }

    @Override
    public void userEvaluationSuccess(UserEvaluationBean result) {//点评成功后返回
        closePopupWindow();
        ToastUtils.showShort(this, result.getText());
        if (result.getCode() == 0) {
            orderPaySuccess();
        }
    }

    private void orderPaySuccess() {
        // The broadcast goes out before finish, so local listeners learn of the paid order while
        // this screen is closing.
        sendBroadCast();
        finish();
    }


    /**
     * 关闭提交评论的窗口
     */
    private void closePopupWindow() {
        // Guarded so it is harmless before the popup exists or after it has been dismissed.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Window alpha ranges from 0.0 to 1.0; the popup sets 0.5 to dim the screen, and its
        // dismiss listener sets 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through PayActivity$$ViewBinder, which fills the @Bind fields and routes
        // rltPacket clicks to onViewClicked.
        ButterKnife.bind(this);
    }


    private void sendBroadCast() {
        Intent intent = new Intent();
        // The broadcast goes through LocalBroadcastManager, so only receivers registered in this
        // app for this action receive it.
        intent.setAction("com.syl.payment.pay.success.order");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
