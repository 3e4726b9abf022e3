/*
 * Runs the balance top-up screen: the user types an amount, sees it with a bonus from the stored
 * discount rate added, picks a payment method from a list and presses a confirm button in the list
 * footer. Confirm first records the recharge type through payWay(false, ...) and then asks
 * PayPresenter for a pre-payment order. prePaymentSuccess stores the order id and calls
 * payWay(true, ...), which starts the Alipay, WeChat or UnionPay request through the presenter.
 * Each payment callback hands the returned data to PayUtil. The outcome comes back through
 * payAplipayCode, onActivityResult or a WeChat flag checked in onResume, and all of them end in
 * payResult.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.PayAdapter;
import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PayBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IPayView;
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
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RechargeActivity extends BaseAppCompatActivity implements IPayView,AdapterView.OnItemClickListener,
        PayUtil.AplipayCallback{
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_currency)
    TextView tvCurrency;
    @Bind(R.id.lv_payment)
    ListView lvPayment;
    private PayAdapter mAdapter;
    private PayPresenter mPresenter;
    private String mUserId;
    private List<PayBean> payWay;
    /**
     * Stays 0 until prePaymentSuccess stores the server's order id; getOrderId exposes it to the
     * presenter.
     */
    private int mOrderId;//充值传订单ID
    private String mRechargeType;//充值类型：微信4,支付宝6,银联5
    /**
     * Decimal fraction read from preferences, e.g. 0.5 for a 50% bonus; both setData and the text
     * watcher parse it with Double.valueOf.
     */
    private String mRechargeDiscount;
    private IWXAPI wxApi;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etMoney.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.card_recharge));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter calls back into this activity through the IPayView methods below.
        mPresenter = new PayPresenter(this);
        mPresenter.attachView(this);
        mUserId = SharedPreferencesHelper.getPrefString(this,"userID","");
        mRechargeDiscount = SharedPreferencesHelper.getPrefString(this,"recharge_discount","");
        // The WeChat API handle is kept for the install check in payWay and for launching payment
        // in weChatPaymentSuccess.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // payWay is a new list holding the shared constants' entries, so initHide removes rows
        // from this copy without changing BaseConstants.pay.
        payWay = new ArrayList<>();
        payWay.addAll(BaseConstants.pay);
        initHide();
        // The footer holds the confirm button and is added before setAdapter, which older ListView
        // versions require for footers.
        View view=LayoutInflater.from(this).inflate(R.layout.item_footer_sure,null);
        lvPayment.addFooterView(view);
        initView(view);
        mAdapter = new PayAdapter(this, payWay, R.layout.item_pay);
        // The selection map is static on PayAdapter and shared with the adapter and choiceWay;
        // marking index 0 means a method is chosen before any click.
        PayAdapter.getIsSelected().put(0,true);
        lvPayment.setOnItemClickListener(this);
        lvPayment.setAdapter(mAdapter);
        setData();
    }

    private void initView(View view) {
        Button btnSure= (Button) view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEmpty();
            }
        });
    }

    /**
     * The trimmed amount must be non-empty. payWay(false, ...) only sets mRechargeType; the
     * progress HUD shown here is dismissed or replaced by the payment callbacks.
     */
    private void isEmpty() {
        if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
            ToastUtils.showShort(this,getString(R.string.app_toast_enter_price));
        }else {
            payWay(false,choiceWay());
            mPresenter.prePayment();
            SVProgressHUD.showWithStatus(this ,getString(R.string.app_rechargeing_please_later));
        }
    }

    /**
     * 设置送余额数据
     */
    private void setData() {
        // A rate of exactly 0 hides the bonus label. Otherwise the label shows the rate as a
        // truncated whole percent, e.g. 0.5 gives 50%.
        if(Double.valueOf(mRechargeDiscount).doubleValue()==0){
            tvCurrency.setVisibility(View.GONE);
        }else {
            tvCurrency.setText(getString(R.string.app_reward)+(int)(Double.valueOf(mRechargeDiscount)*100)+"%");
        }
    }

    /**
     * 隐藏payId为1和2的支付方式
     */
    private void initHide() {
        // Rows are removed through the iterator, because removing from the list during a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<PayBean> stuIter = payWay.iterator();
        while(stuIter.hasNext()){
            PayBean way = stuIter.next();
            if(way.getPayId() == 1 || way.getPayId() == 2){
                stuIter.remove();
            }
        }
    }

    private TextWatcher mTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            String et = s.toString();
            // An amount consisting only of "0" is cleared from the field.
            if(s.toString().length()==1 &&et.equals("0")){
                s.clear();

            }
            if(!TextUtils.isEmpty(et) && !et.equals(".")){
                // A lone "." is treated as empty; the amount shown is amount × (1 + discount),
                // e.g. 100 with 0.1 gives 110.0, rounded to 2 places.
                Double aDouble = Double.valueOf(et);
                Double mRechargeDiscount = Double.valueOf(RechargeActivity.this.mRechargeDiscount);
                Double result=aDouble*mRechargeDiscount;
                Double result_2=result+aDouble;
                tvResult.setText(String.valueOf(MathUtil.round(result_2,2)));
                tvHint.setVisibility(View.GONE);
            }else {
                tvResult.setText("");
                tvHint.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the "pay_result" string from the returned intent, ignoring case, and maps success,
        // fail and cancel to payResult codes 0, -1 and -2. A non-OK result, missing data or any
        // other string is ignored.
        if(resultCode == RESULT_OK) {
            if (data != null) {
                String str = data.getExtras().getString("pay_result");
                if (str != null) {
                    if (str.equalsIgnoreCase("success")) {
                        payResult(0);
                    } else if (str.equalsIgnoreCase("fail")) {
                        payResult(-1);
                    } else if (str.equalsIgnoreCase("cancel")) {
                        payResult(-2);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is reset by PayAdapter.initDate, the clicked position is marked in the
        // shared map, and the list is redrawn. choiceWay later reads this same map.
        PayAdapter.initDate();
        PayAdapter.getIsSelected().put(position, true);
        mAdapter.notifyDataSetChanged();
    }

    //支付宝返回码回调
    @Override
    public void payAplipayCode( String code) {
        // Any code other than the three listed is reported as failure (-1).
        if(TextUtils.equals(code, "9000")){//支付成功
            payResult(0);
        }else if(TextUtils.equals(code, "6001")){//用户取消支付
            payResult(-2);
        }else if(TextUtils.equals(code, "8000")){//正在处理中
            payResult(-3);
        }else{
            payResult(-1);
        }

    }
    //微信支付是否成功回调
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reporting, so a later resume does not report the same WeChat
        // success twice.
        if(PayUtil.getInstance().getWxPaySure()) {
            PayUtil.getInstance().setWxPaySure(false);
            payResult(0);
        }
    }
    private void payResult(int payCode){
        // Codes: 0 is success and closes the screen, -1 is failure, -2 is cancel, -3 is pending.
        // Any other value does nothing.
        switch (payCode) {
            case -1:ToastUtils.showShort(this,getString(R.string.app_pay_fail));
                break;
            case -2:ToastUtils.showShort(this,getString(R.string.app_pay_cancel));
                break;
            case -3:ToastUtils.showShort(this,getString(R.string.app_pay_confirmation));
                break;
            case 0:
                finish();
                ToastUtils.showShort(this,getString(R.string.app_pay_success));
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public String getUserId_2() {
        return mUserId;
    }

    /**
     * 获取订单ID
     * @return
     */
    @Override
    public String getOrderId() {
        // Returns "0" if no pre-payment order has been received yet.
        return String.valueOf(mOrderId);
    }
    /**
     * 充值方式
     * @return
     */
    @Override
    public String getRechargeType() {
        return mRechargeType;
    }

    /**
     * 充值金额
     * @return
     */
    @Override
    public String getPrice() {
        // Returns the same trimmed text that isEmpty checks for emptiness.
        return etMoney.getText().toString().trim();
    }

    /**
     * This screen supplies no value for this IPayView field or the next three, and they return
     * null.
     */
    @Override
    public String getNoCredit() {
        return null;
    }

    @Override
    public String getMarkRedBag() {
        return null;
    }

    @Override
    public String getYxToken() {
        return null;
    }

    @Override
    public String getIsWhich() {
        return null;
    }

    /**
     * 线上预充值成功
     * @param result
     */
    @Override
    public void prePaymentSuccess(PrePaymentBean result) {
        // Code 0 means the order was created. Any other code shows the server text in the error
        // HUD, and the HUD stays up as the final state.
        if(result.getCode()==0){
            mOrderId = result.getData().getOnlineChargePrePayOrder().getOId();
            payWay(true,choiceWay());
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }
    /**
     * 选择支付方式
     */
    private int choiceWay(){
        // Returns the payId of the first selected row in payWay. For example, with remaining ids
        // [3, 4, 5] and index 1 selected, the result is 4. If no row is selected, it returns 100.
        int payId;
        for (int i=0;i<payWay.size();i++){
            if(PayAdapter.getIsSelected().get(i)){
                payId=payWay.get(i).getPayId();
                return payId;
            }
        }
        payId=100;
        return payId;
    }

    /**
     * When is is false, only mRechargeType is set (3 becomes "6", 4 becomes "4", 5 becomes "5");
     * when true, the matching presenter request also starts. Id 100 dismisses the HUD and shows an
     * error toast in both modes. Other ids change nothing.
     */
    private void payWay(Boolean is,int i){
        switch (i) {
            case 3:
                mRechargeType="6";
                if(is){
                    mPresenter.alipayPayment();
                }
                break;
            case 4:
                mRechargeType="4";
                if(is){
                    // Without WeChat installed, the progress HUD is dismissed and a toast is
                    // shown.
                    if(PayUtil.isWXAppInstalled(wxApi)){
                        mPresenter.weChatPayment();
                    }else{
                        SVProgressHUD.dismiss(this);
                        ToastUtils.showShort(this,getString(R.string.not_install_wechat));
                    }
                }
                break;
            case 5:
                mRechargeType="5";
                if(is){
                    mPresenter.unionPayment();
                }
                break;
            case 100:
                SVProgressHUD.dismiss(this);
                ToastUtils.showShort(this,"系统异常,请重试");
                break;
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures that arrive while the screen is closing are not logged or reported.
        if(!this.isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }


    @Override
    public void qyPaymentSuccess(ResultBean result) {

    }

    @Override
    public void walletPaymentSuccess(ResultBean result) {

    }

    /**
     * 微信支付预付款交易成功
     * @param result
     */
    @Override
    public void weChatPaymentSuccess(WeChatPaymentBean result) {
        // The HUD is dismissed before PayUtil gets the timestamp, sign, nonce and prepay id.
        // Success is then picked up in onResume through PayUtil's WeChat flag.
        if(result.getCode()==0){
            SVProgressHUD.dismiss(this);
            PayUtil.onPayWeChat(wxApi, result.getData().getTimestamp(), result.getData().getSign(),
                    result.getData().getNoncestr(),result.getData().getPrepay_id());
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * 支付宝支付预付款交易成功
     * @param result
     */
    @Override
    public void alipayPaymentSuccess(AlipayPaymentBean result) {
        // The activity passes itself as the callback, so Alipay's status code returns through
        // payAplipayCode.
        if(result.getCode()==0){
            SVProgressHUD.dismiss(this);
            PayUtil.onPayAlipay(RechargeActivity.this, result.getData().getSign(),this);
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * 银联支付预付款交易成功
     * @param result
     */
    @Override
    public void unionPaymentSuccess(UnionPaymentBean result) {
        // The signature-failure text is checked before the code, so it is shown whatever the code
        // is. Otherwise, code 0 passes the transaction number to PayUtil.
        if (result.getData().getResult()!=null&&result.getData().getResult().equals("验证签名失败")) {
            SVProgressHUD.showErrorWithStatus(this, result.getData().getResult());
        }else if (result.getCode()==0){
            SVProgressHUD.dismiss(this);
            PayUtil.onPayUnion(this,result.getData().getTn());
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }
    /**
     *监听EditText外围使收起键盘
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the amount field is listed.
        int[] ids=new int[]{R.id.et_money};
        return ids;
    }

    /**
     * 返回需要过滤的View不需要触发监听事件
     * @return
     */
    @Override
    public View[] filterViewByIds() {
        View[] view=new View[]{etMoney};
        return view;

    }
}
