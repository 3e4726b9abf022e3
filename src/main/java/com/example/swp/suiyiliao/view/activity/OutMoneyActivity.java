/*
 * Withdrawal screen that shows one kind of balance, loads the user's bound bank card through a
 * UserBankPresenter, and takes an amount typed in cents-style with two decimals. Tapping either
 * card area or the withdraw button first checks for a pay password, then opens PwdBoxActivity for
 * a result. When that result returns, appendOrChange decides the next step: start the withdrawal,
 * or open AddBankCardActivity, whose returned card replaces userBankBean. The presenter gets its
 * request data by calling this activity's IUserBankView getters, which read userId, realName,
 * moneyType, the amount field and userBankBean.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IUserBankView;
import com.example.swp.suiyiliao.presenter.UserBankPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

public class OutMoneyActivity extends BaseAppCompatActivity implements IUserBankView {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.lly_no_card)
    LinearLayout llyNoCard;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.lly_title)
    LinearLayout llyTitle;
    @Bind(R.id.iv_star)
    ImageView ivStar;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.rly_card_message)
    RelativeLayout rlyCardMessage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_out_money)
    EditText etOutMoney;
    @Bind(R.id.tv_initial_money)
    TextView tvInitialMoney;
    @Bind(R.id.btn_withdrawals)
    Button btnWithdrawals;

    /**
     * Request codes for startActivityForResult. They let onActivityResult tell the add-card result
     * from the password result.
     */
    private static final int APPEND_CARD = 6;

    private static final int PAY_SUCCESS = 8;

    private String userId;
    private String realName;
    private String userWallet;
    private String moneyType;
    /**
     * True when the password screen was opened for a withdrawal, false when it was opened to add
     * or change a card. It is read once the password result returns.
     */
    private boolean appendOrChange=false;
    /**
     * Changed only through hasBank. isEmpty checks it before any withdrawal is allowed.
     */
    private Boolean hasCard=false;
    private UserBankPresenter mBankPresenter;
    /**
     * Stays null until the bank query or the add-card result fills it. The card getters below
     * dereference it directly.
     */
    private UserBankBean.DataBean.UserBankCardInfoBean userBankBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_money;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.card_withdrawals));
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
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        realName = SharedPreferencesHelper.getPrefString(this, "realName", "");
        // Both values come from the launching intent. moneyType is compared with equals below, so
        // the caller must supply it.
        userWallet = getIntent().getStringExtra("userWallet");
        moneyType = getIntent().getStringExtra("moneyType");

        // Shows the wallet string exactly as passed, followed by the currency suffix.
        tvInitialMoney.setText(userWallet + getString(R.string.money));

        // "salary" and "bonus" get their own labels. Any other type is labelled as the wallet
        // balance.
        if (moneyType.equals("salary")){
            tvType.setText("工资余额：");
        }else if (moneyType.equals("bonus")){
            tvType.setText("奖金余额：");
        }else {
            tvType.setText("钱包余额：");
        }

        etOutMoney.addTextChangedListener(mTextMoneyWatcher);

        // Attaches this view before querying so callbacks have a target. The loading HUD is
        // dismissed in queryUserBankSuccess or in onFailure.
        mBankPresenter = new UserBankPresenter(this);
        mBankPresenter.attachView(this);
        mBankPresenter.queryUserBank();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the view binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lly_no_card, R.id.rly_card_message, R.id.btn_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both card areas share one path: after the password check, they lead to the add-card
            // screen.
            case R.id.lly_no_card:
            case R.id.rly_card_message:
                if (isSetPwd()){
                    appendOrChange=false;
                    payPwdIsSuccess();
                }
                break;
            case R.id.btn_withdrawals:
                if (isSetPwd()){
                    appendOrChange=true;
                    isEmpty();
                }
                break;
        }
    }

    /**
     * 判断是否设置了密码
     */
    private Boolean isSetPwd(){

        // Returns false only when the stored flag is exactly "0", and in that case opens
        // SetPasswordActivity. Any other value, including a missing entry, counts as set.
        Boolean isSucess=true;
        String havePayPwd = SharedPreferencesHelper.getPrefString(this, "isSetPayPwd", "");
        if (havePayPwd.equals("0")) {
            isSucess=false;
            Intent intent = new Intent(this, SetPasswordActivity.class);
            intent.putExtra("havePayPwd",1);
            startActivity(intent);
        }
        return isSucess;
    }

    /**
     * 密码输入框跳转条件判断
     */
    private void isEmpty() {
        // Checks run in order: a card is bound, the balance is above zero, an amount is entered,
        // and the amount is at least 20. Only if all pass does the password screen open. For
        // example, balance "50" with amount "15.00" stops at the minimum-amount error.
        if (!hasCard){
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.please_binding_card));
        }else if(Double.valueOf(userWallet)<=0){
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.account_balance_insufficient));
        }else if (TextUtils.isEmpty(etOutMoney.getText().toString().trim())){
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.balance_not_empty));
        }else if(Double.valueOf(etOutMoney.getText().toString().trim())<20){
            SVProgressHUD.showErrorWithStatus(this,getString(R.string.exceed_appoint_take_away));
        }else {
            payPwdIsSuccess();
        }
    }

    /**
     * 跳转到输入密码界面
     */
    private void payPwdIsSuccess(){
        Intent intent = new Intent(this, PwdBoxActivity.class);
        intent.putExtra("fromSign", 1);
        // Started with PAY_SUCCESS so onActivityResult can continue the flow that appendOrChange
        // selected.
        startActivityForResult(intent, PAY_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the screen unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case APPEND_CARD:
                    userBankBean = (UserBankBean.DataBean.UserBankCardInfoBean) data.getSerializableExtra("userBankBean");

                    hasBank(true);
                    // Shows only the last four characters. For example, "6222001234" displays
                    // "1234". A number of four or fewer characters leaves the previous text in
                    // place.
                    if (userBankBean.getCardNo().length() > 4) {
                        tvCardNumber.setText(userBankBean.getCardNo()
                                .substring(userBankBean.getCardNo().length() - 4, userBankBean.getCardNo().length()));
                    }
                    tvCardName.setText(userBankBean.getOpenBank());
                    break;
                case PAY_SUCCESS:
                    if (appendOrChange){
                        // The presenter reads the card, amount and type through the getters below.
                        // The success callback dismisses the waiting HUD.
                        mBankPresenter.withDrawals();
                        SVProgressHUD.showWithStatus(this,getString(R.string.please_waiting));
                    }else {
                        Intent intent = new Intent(this, AddBankCardActivity.class);
                        startActivityForResult(intent, APPEND_CARD);
                    }
                    break;
            }

        }
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getCardNo() {
        return userBankBean.getCardNo();
    }

    @Override
    public String getOpenBank() {
        return userBankBean.getOpenBank();
    }

    @Override
    public String getProv() {
        return userBankBean.getProv();
    }

    @Override
    public String getCity() {
        return userBankBean.getCity();
    }

    @Override
    public String GetTransAmt() {
        return etOutMoney.getText().toString().trim();
    }

    @Override
    public String getFlags() {
        // A fixed flag sent with every request this screen makes.
        return "00";
    }

    @Override
    public String getIdCard() {
        return userBankBean.getIdCard();
    }

    @Override
    public String getRealNames() {
        return realName;
    }

    @Override
    public String getMoneyType() {
        return moneyType;
    }

    @Override
    public String getJsonProvince() {
        return null;
    }

    @Override
    public void queryUserBankSuccess(UserBankBean result) {
        // Code 0 either shows the card or switches to the no-card layout. Any exception while
        // reading the card is caught and printed. Any other code replaces the loading HUD with the
        // server's message.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            try {
                if (result.getData().getUserBankCardInfo() != null) {
                    userBankBean = result.getData().getUserBankCardInfo();
                    hasBank(true);
                    if (userBankBean.getCardNo().length() > 4) {
                        tvCardNumber.setText(userBankBean.getCardNo()
                                .substring(userBankBean.getCardNo().length() - 4, userBankBean.getCardNo().length()));
                    }

                    tvCardName.setText(result.getData().getUserBankCardInfo().getOpenBank());
                } else {
                    hasBank(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void withDrawalsSuccess(ResultBean result) {
        // Success closes the screen. Failure only shows the message and stays open so the user can
        // retry.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            finish();
        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void insertUserCardSuccess(ResultBean result) {

    }

    @Override
    public void townCitySuccess(CitysBean result) {
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // Runs the network check only while the activity is still showing.
        if (!isFinishing()) {
            NetWorkLinstener.isHasNetWork(this);
        }
    }

    /**
     * 判断是否有银行卡
     */
    private void hasBank(Boolean hasbank) {
        // Shows exactly one of the two card areas, and keeps hasCard in step for isEmpty.
        hasCard=hasbank;
        if (hasbank){
            llyNoCard.setVisibility(View.GONE);
            rlyCardMessage.setVisibility(View.VISIBLE);
        }else {
            llyNoCard.setVisibility(View.VISIBLE);
            rlyCardMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 保留两位小数
     */
    private TextWatcher mTextMoneyWatcher = new TextWatcher() {
        // Computed in onTextChanged and applied in afterTextChanged. If no branch matches, it
        // keeps its previous value.
        private String numberStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cases: a lone "." becomes "0.00"; a single digit d becomes d/100, so "5" gives
            // "0.05"; any text containing a point is shifted by getMoneyString.
            if (".".equals(s.toString())) {
                numberStr = "0.00";
            } else if (s.length() == 1) {
                double number = Double.parseDouble(s.toString()) / 100;
                numberStr = number + "";
            } else if (s.toString().contains(".")) {
                numberStr = getMoneyString(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // setText fires this watcher again. The inequality check stops that second pass once
            // the text already matches. The cursor is then moved to the end.
            if (numberStr != null && !TextUtils.isEmpty(etOutMoney.getText().toString()) && !(etOutMoney.getText().toString().equals(numberStr))) {
                etOutMoney.setText(numberStr);
                etOutMoney.setSelection(numberStr.length());
            }
        }
    };

    /**
     * Shifts the decimal point so the text keeps two decimals, like entering cents. Typing "3"
     * after "0.05" gives "0.053": the fraction is longer than 2, so the result is "00"+"." +"53" =
     * "00.53", trimmed to "0.53". Deleting from "0.05" gives "0.0": the fraction is shorter than
     * 2, so the result is ""+"."+"0"+"0" = ".00", padded to "0.00".
     */
    private String getMoneyString(String money) {
        String overLeft;
        String[] pointBoth = money.split("\\.");
        String beginOne = pointBoth[0].substring(pointBoth[0].length() - 1);
        String endOne = pointBoth[1].substring(0, 1);
        String beginPoint = pointBoth[0].substring(0, pointBoth[0].length() - 1);
        String endPoint = pointBoth[1].substring(1);
        String overMoney;
        if (pointBoth[1].length() > 2) {
            overMoney = pointBoth[0] + endOne + "." + endPoint;
        } else if (pointBoth[1].length() < 2) {
            overMoney = beginPoint + "." + beginOne + pointBoth[1];
        } else {
            overMoney = money;
        }
        // An empty integer part gets a leading "0". If the integer part starts with "0", exactly
        // one leading zero is removed per call.
        overLeft=overMoney.substring(0, overMoney.indexOf("."));
        if(overLeft==null||overLeft==""||overLeft.length()<1){
            overMoney="0"+overMoney;
        }else {
            if (overLeft.length()>1){
                if ("0".equals(overLeft.subSequence(0, 1))){
                    overMoney=overMoney.substring(1);
                }
            }
        }
        return overMoney;
    }

}
