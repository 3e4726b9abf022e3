/*
 * Drives the screen for resetting a forgotten login password: phone, verification code, new
 * password and an optional country code. A commit click checks the inputs locally and then asks
 * the verification-code presenter to check the code. Only a successful check (code 0) triggers the
 * login presenter's forgetPassword, and a success result closes the screen. The code button starts
 * a countdown helper and requests an SMS, using obtainVerificationCode for the default code "86"
 * and obtainGlobalCode for any other. Both presenters read the inputs back through the getters
 * here, and the country code lives in mGlobalRoaming, which is updated from the country picker's
 * result.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.util.CountDownButtonHelper;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

/**
 * 描述：修改登录密码界面
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements IVerificationCodeView, ILoginView {

    /**
     * The bound fields are not private because the ViewBinder assigns them directly.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_global_roaming)
    TextView mTvGlobalRoaming;
    @Bind(R.id.rlt_global_roaming)
    RelativeLayout mRltGlobalRoaming;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.cet_phone)
    ClearEditText mCetPhone;
    @Bind(R.id.rlt_phone)
    RelativeLayout mRltPhone;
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
    @Bind(R.id.iv_password)
    ImageView mIvPassword;
    @Bind(R.id.view_password)
    View mViewPassword;
    @Bind(R.id.cet_password)
    ClearEditText mCetPassword;
    @Bind(R.id.rlt_password)
    RelativeLayout mRltPassword;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    private static final int SELECT_GLOBAL_ROAMING = 1;//选择国家
    private VerificationCodePresenter mPresenter;//验证码控制器
    private LoginPresenter mLoginPresenter;//登录控制器

    //默认国家编码
    private String mGlobalRoaming = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_back;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A color value of 0 is fully transparent.
        mTitleBar.setBackgroundColor(0);
        mTitleBar.setTitle(getString(R.string.password_forget_whether));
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
        // Each presenter gets this activity as context and as its view; this must run before any
        // click reaches onViewClicked, which calls both presenters.
        mPresenter = new VerificationCodePresenter(this);
        mPresenter.attachView(this);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.rlt_global_roaming, R.id.tv_commit, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_global_roaming:
                Intent intent = new Intent(ForgetPasswordActivity.this, SelectGlobalRoamingActivity.class);
                startActivityForResult(intent, SELECT_GLOBAL_ROAMING);
                break;
            case R.id.tv_commit:
                // With no network, neither branch does anything here.
                if (NetWorkLinstener.isHasNetWork(this)) {
                    // The checks run in order and stop at the first failure, so only one error
                    // shows at a time.
                    if (TextUtils.isEmpty(mCetPhone.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, "请您输入手机号！");
                        break;
                    }
                    if (TextUtils.isEmpty(mCetCode.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, "请您输入验证码!");
                        break;
                    }
                    if (TextUtils.isEmpty(mCetPassword.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, "请您输入密码！");
                        break;
                    }
                    // Length is measured after trim, so "  abc12  " counts as 5 and is rejected.
                    if (mCetPassword.getText().toString().trim().length() < 6) {
                        SVProgressHUD.showErrorWithStatus(this, "密码长度最少6位！");
                        break;
                    }

                    // This only checks the code; the password change itself follows in
                    // checkVerificationCodeSuccess.
                    mPresenter.checkVerificationCode();
                }
                break;
            case R.id.btn_code:
                if (NetWorkLinstener.isHasNetWork(this)) {
                    if (TextUtils.isEmpty(mCetPhone.getText().toString().trim())) {
                        SVProgressHUD.showErrorWithStatus(this, "请您输入手机号！");
                        break;
                    }

                    // The helper is started before the request is sent, whatever the request later
                    // returns.
                    CountDownButtonHelper helper = new CountDownButtonHelper(mBtnCode, "倒计时", 60, 1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            // Any exception from setText is printed and swallowed.
                            try {
                                mBtnCode.setText("再次获取");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    helper.start();

                    // Only the exact string "86" takes the domestic path; for example, a picked
                    // "1" calls obtainGlobalCode.
                    if (mGlobalRoaming.equals("86")) {
                        mPresenter.obtainVerificationCode();
                    } else {
                        mPresenter.obtainGlobalCode();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous code and label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_GLOBAL_ROAMING:
                    mGlobalRoaming = data.getStringExtra("global_roaming");
                    // The label shows the code with a plus sign, for example "+86".
                    mTvGlobalRoaming.setText("+" + mGlobalRoaming);
                    break;
            }
        }
    }

    @Override
    public View[] filterViewByIds() {
        // Lists the three input fields; hideSoftByEditViewIds gives the same three by id.
        View[] views = {mCetPhone, mCetPassword, mCetCode};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.cet_phone, R.id.cet_password, R.id.cet_code};
    }

    @Override
    public String getToken() {
        // This screen supplies none of the third-party login values; these getters return null.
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

    @Override
    public String getPassword() {
        // The MD5 of the trimmed password is what the presenter reads, so spaces at the ends are
        // dropped just as in the length check.
        return Md5Utils.md5(mCetPassword.getText().toString().trim());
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

    @Override
    public String getPhone() {
        return mCetPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return mCetCode.getText().toString().trim();
    }

    @Override
    public String getTempCode() {
        // A fixed template name handed to the presenter through getTempCode.
        return "SMS_TMP_UPDATEPWD";
    }

    @Override
    public String getGlobalRoaming() {
        return mGlobalRoaming;
    }

    @Override
    public void obtainGlobalCodeSuccess(GlobalCodeBean result) {
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void checkPhoneSuccess(CheckPhoneBean result) {

    }

    @Override
    public void obtainVerificationCodeSuccess(VerificationCodeBean result) {
        ToastUtils.showShort(this, result.getText());
    }

    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        // Code 0 moves on to forgetPassword; any other code shows the server's text and leaves the
        // form as it is.
        if (result.getCode() == 0) {
            mLoginPresenter.forgetPassword();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void loginSuccess(LoginBean result) {

    }

    @Override
    public void registerSuccess(RegisterBean result) {

    }

    @Override
    public void forgetPasswordSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            // On success, the progress display is dismissed, the server text is shown and the
            // screen closes.
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The progress display is dismissed only while the activity is not finishing; no message
        // is shown for the failure.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder above, filling the bound fields and click listeners from this
        // activity's views.
        ButterKnife.bind(this);
    }
}
