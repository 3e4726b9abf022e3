/*
 * Runs phone-number registration: validating input, requesting an SMS code, verifying it, creating
 * the account, then logging in and storing the new user. Two presenters do the network work and
 * call back into this activity, which implements both view interfaces, supplying inputs through
 * getters and reacting in the success callbacks and onFailure. The get-code path is checkPhone,
 * then obtainVerificationCode or obtainGlobalCode depending on country code. The submit path
 * chains checkVerificationCode, register and login, then opens the nickname screen. mGlobalRoaming
 * is the shared country code, defaulting to 86 and replaced by the roaming picker's result.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ILoginView;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;
import com.example.swp.suiyiliao.presenter.LoginPresenter;
import com.example.swp.suiyiliao.presenter.VerificationCodePresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.yilinrun.library.util.CountDownButtonHelper;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class RegisterActivity extends BaseAppCompatActivity implements ILoginView, IVerificationCodeView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_global_roaming)
    TextView mTvGlobalRoaming;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.cet_phone)
    ClearEditText mCetPhone;
    @Bind(R.id.rlt_phone)
    RelativeLayout mRltPhone;
    @Bind(R.id.iv_password)
    ImageView mIvPassword;
    @Bind(R.id.view_password)
    View mViewPassword;
    @Bind(R.id.cet_password)
    ClearEditText mCetPassword;
    @Bind(R.id.rlt_password)
    RelativeLayout mRltPassword;
    @Bind(R.id.iv_code)
    ImageView mIvCode;
    @Bind(R.id.view_code)
    View mViewCode;
    @Bind(R.id.cet_code)
    ClearEditText mCetCode;
    @Bind(R.id.btn_code)
    Button mBtnCode;
    @Bind(R.id.rlt_code)
    RelativeLayout mRltCode;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    @Bind(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.llt_agreement)
    LinearLayout mLltAgreement;
    @Bind(R.id.rlt_global_roaming)
    RelativeLayout mRltGlobalRoaming;

    /**
     * Request code for the roaming picker; onActivityResult matches it to know that the returned
     * extra is a country code.
     */
    private static final int SELECT_GLOBAL_ROAMING = 0x0001;
    private VerificationCodePresenter mPresenter;
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.register);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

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
        // Both presenters get this activity as their view. Phone checks and SMS codes go through
        // mPresenter; account creation and login go through mLoginPresenter.
        mPresenter = new VerificationCodePresenter(this);
        mPresenter.attachView(this);

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.attachView(this);

        //添加activity到管理器
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    /**
     * The roaming row expects a result back, while the agreement text just opens a screen. Commit
     * runs the full validation and the code button runs the shorter phone-and-password check.
     */
    @OnClick({R.id.rlt_global_roaming, R.id.tv_commit, R.id.tv_agreement, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_global_roaming:
                Intent intent = new Intent(this, SelectGlobalRoamingActivity.class);
                startActivityForResult(intent, SELECT_GLOBAL_ROAMING);
                break;
            case R.id.tv_commit:
                isEmptyRegister();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, UserServiceActivity.class));
                break;
            case R.id.btn_code:
                isEmptyCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the roaming request updates the code, so a cancelled picker leaves
        // mGlobalRoaming and the label unchanged. The stored value has no plus sign: an extra of
        // "44" shows as "+44" but is kept and compared as "44".
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SELECT_GLOBAL_ROAMING:
                        mGlobalRoaming = data.getStringExtra("global_roaming");
                        mTvGlobalRoaming.setText("+" + mGlobalRoaming);
                        break;
                }
                break;
        }
    }

    /**
     * Gate for the get-code button. The checks run in order and only the first failure is shown,
     * with phone and password trimmed before testing. A phone such as 12345678 (8 characters)
     * fails the length check. The password must also pass here even though no code is needed yet.
     * Passing every check starts checkPhone, whose answer arrives in checkPhoneSuccess.
     */
    private void isEmptyCode() {
        if (TextUtils.isEmpty(mCetPhone.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.phone_cannot_empty));
        }else if (mCetPhone.getText().toString().trim().length()<9){
            SVProgressHUD.showErrorWithStatus(this, "手机号长度最少9位！");
        } else if (TextUtils.isEmpty(mCetPassword.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.password_cannot_empty));
        }else if (mCetPassword.getText().toString().trim().length()<6){
            SVProgressHUD.showErrorWithStatus(this, "密码长度最少6位！");
        } else {
           mPresenter.checkPhone();
        }
    }

    /**
     * Uses the same phone and password rules as isEmptyCode, plus a non-empty code and a ticked
     * agreement box. On success the masked progress HUD is shown and stays up until a later
     * callback dismisses it or replaces it with an error.
     */
    private void isEmptyRegister() {
        if (TextUtils.isEmpty(mCetPhone.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.phone_cannot_empty));
        }else if (mCetPhone.getText().toString().trim().length()<9){
            SVProgressHUD.showErrorWithStatus(this, "手机号长度最少9位！");
        } else if (TextUtils.isEmpty(mCetPassword.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.password_cannot_empty));
        }else if (mCetPassword.getText().toString().trim().length()<6){
            SVProgressHUD.showErrorWithStatus(this, "密码长度最少6位！");
        } else if (TextUtils.isEmpty(mCetCode.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, "请您输入验证码!");
        } else if (!mCbAgreement.isChecked()) {
            SVProgressHUD.showErrorWithStatus(this, "请阅读翻译员注册协议并同意!");
        } else {
            mPresenter.checkVerificationCode();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }

    @Override
    public String getPhone() {
        return mCetPhone.getText().toString().trim();
    }

    /**
     * Returns the MD5 digest of the trimmed password, so whatever reads this getter gets the hash
     * rather than the typed text.
     */
    @Override
    public String getPassword() {
        return Md5Utils.md5(mCetPassword.getText().toString().trim());
    }

    @Override
    public String getCode() {
        return mCetCode.getText().toString().trim();
    }

    /**
     * Always the same registration template string, whatever the phone or country.
     */
    @Override
    public String getTempCode() {
        return "SMS_TMP_REGIST";
    }

    /**
     * Country code without a leading plus; 86 until the picker returns another.
     */
    private String mGlobalRoaming = "86";

    @Override
    public String getGlobalRoaming() {
        return mGlobalRoaming;
    }

    @Override
    public void obtainGlobalCodeSuccess(GlobalCodeBean result) {
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void forgetPasswordSuccess(ResultBean result) {

    }

    /**
     * Code 0 means the check request succeeded, and getIsRegist then decides: 0 lets the code be
     * sent, anything else means the number is taken. The countdown starts before the SMS request
     * goes out, so it runs even if that request fails. Only the exact string "86" uses
     * obtainVerificationCode; every other value goes through obtainGlobalCode.
     */
    @Override
    public void checkPhoneSuccess(CheckPhoneBean result) {
        if (result.getCode() == 0) {
            //没注册，请求成功
            if (result.getData().getIsRegist() == 0) {
                //获取倒计时
                CountDownButtonHelper helper = new CountDownButtonHelper(mBtnCode, "倒计时", 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        // Any exception from updating the button is caught, since the countdown
                        // can finish after the screen has been closed.
                        try {
                            mBtnCode.setText("再次获取");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                helper.start();
                //请求接口
                if (mGlobalRoaming.equals("86")) {
                    mPresenter.obtainVerificationCode();
                } else {
                    mPresenter.obtainGlobalCode();
                }
            } else {
                SVProgressHUD.showErrorWithStatus(this, "该号码已注册过");
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void obtainVerificationCodeSuccess(VerificationCodeBean result) {
        ToastUtils.showShort(this, result.getText());
    }

    /**
     * On a rejected code the HUD shown by isEmptyRegister is dismissed here. On success it stays
     * up through register and login.
     */
    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        if (result.getCode() == 0) {
            mLoginPresenter.register();
        } else {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }
    }

    /**
     * Last step of the submit chain. The stored fields pass through String.valueOf, so a null
     * object becomes the text "null", while the area code is passed unchanged. After saving the
     * profile, logging into IM and setting analytics, the nickname screen opens and this one
     * finishes, so back does not return to registration.
     */
    @Override
    public void loginSuccess(LoginBean result) {
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, R.string.register_success);
            //保存当前用户信息
            UpdateUserInfoUtil.initSP(false, this,
                    String.valueOf(result.getData().getUser().getUserType()),
                    String.valueOf(result.getData().getUser().getId()),
                    String.valueOf(result.getData().getUser().getNickName()),
                    String.valueOf(result.getData().getUser().getAccount()),
                    String.valueOf(result.getData().getUser().getFace()),
                    String.valueOf(result.getData().getUser().getYx_accid()),
                    String.valueOf(result.getData().getUser().getYx_token()),
                    String.valueOf(result.getData().getUser().getStatus()),
                    String.valueOf(result.getData().getUser().getCompName()),
                    String.valueOf(result.getData().getUser().getRecharge_discount()),
                    String.valueOf(result.getData().getUser().getParentId()),
                    String.valueOf(result.getData().getUser().getUrl()),
                    String.valueOf(result.getData().getUser().getIsSetPayPwd()),
                    String.valueOf(result.getData().getUser().getRealName()),
                    String.valueOf(result.getData().getUser().getIsNewUser()),
                    String.valueOf(result.getData().getUser().getSex()),
                    result.getData().getUser().getAreaCode());
            //初始化IM
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUser().getNickName() ,result.getData().getUser().getFace(),
                    result.getData().getUser().getYx_token(), result.getData().getUser().getYx_accid());
            //友盟统计
            AppUMS.initNickName(this, true,
                    result.getData().getUser().getNickName(),
                    result.getData().getUser().getAccount());
            startActivity(new Intent(this,SetNicknameActivity.class));
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void qQLoginSuccess(QQLoginBean result) {

    }

    @Override
    public void weChatLoginSuccess(WeChatLoginBean result) {

    }

    @Override
    public void facebookLoginSuccess(FacebookLoginBean result) {

    }

    @Override
    public void twitterLoginSuccess(TwitterLoginBean result) {

    }

    /**
     * Account created: log in next so that loginSuccess receives the new user's data.
     */
    @Override
    public void registerSuccess(RegisterBean result) {
        if (result.getCode() == 0) {
            mLoginPresenter.login();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getOpenId() {
        return null;
    }

    @Override
    public String getNickName() {
        return null;
    }

    @Override
    public String getSex() {
        return null;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    /**
     * Both this list and hideSoftByEditViewIds name the same three inputs, so adding an input
     * field means updating both.
     */
    @Override
    public View[] filterViewByIds() {
        View[] views = {mCetPhone, mCetPassword, mCetCode};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.cet_phone, R.id.cet_password, R.id.cet_code};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Any failed presenter request ends here. The HUD is cleared and the network notice shown only
     * while the activity is not finishing, so a late failure after leaving the screen shows
     * nothing.
     */
    @Override
    public void onFailure(String failedMessage) {
        L.e("failedMessage=" + failedMessage);
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
