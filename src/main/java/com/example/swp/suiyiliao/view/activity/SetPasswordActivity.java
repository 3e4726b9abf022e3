package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IValidatePwdView;
import com.example.swp.suiyiliao.presenter.ValidatePwdPresenter;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

/**
 * 设置支付密码：先核对实名身份证号，再设置6位支付密码（MD5 后提交，与 PwdBoxActivity 的校验一致）；
 * 成功后 isSetPayPwd 置 "1" 并返回 RESULT_OK（PayActivity 据此继续钱包支付）
 */
public class SetPasswordActivity extends BaseAppCompatActivity implements IValidatePwdView {

    private TitleBar mTitleBar;
    private EditText mEtIdNumber;
    private EditText mEtPwd;
    private EditText mEtPwdAgain;
    private ValidatePwdPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.screens_set_pay_password);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);
        mEtPwd = (EditText) findViewById(R.id.et_pay_pwd);
        mEtPwdAgain = (EditText) findViewById(R.id.et_pay_pwd_again);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure; the request starts only when
                // all pass and the network is up.
                if (TextUtils.isEmpty(getCertificateNumber())) {
                    ToastUtils.showShort(SetPasswordActivity.this, getString(R.string.certificate_not_empty_input));
                } else if (mEtPwd.getText().length() != 6) {
                    ToastUtils.showShort(SetPasswordActivity.this, getString(R.string.screens_pay_password_six));
                } else if (!mEtPwd.getText().toString().equals(mEtPwdAgain.getText().toString())) {
                    ToastUtils.showShort(SetPasswordActivity.this, getString(R.string.screens_pay_password_differ));
                } else if (NetWorkLinstener.isHasNetWork(SetPasswordActivity.this)) {
                    SVProgressHUD.showWithStatus(SetPasswordActivity.this, getString(R.string.check_waiting));
                    // First of two requests: setPwd runs only from setValidateIDCardSuccess after
                    // code 0.
                    mPresenter.validateIDCard();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ValidatePwdPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public String getCertificateNumber() {
        return mEtIdNumber.getText().toString().trim();
    }

    @Override
    public String getPayPasswd() {
        // Only the MD5 hex is sent, so changing the hashing breaks checks against passwords
        // already set.
        return Md5Utils.md5(mEtPwd.getText().toString());
    }

    @Override
    public String getAccount() {
        // This screen leaves account and roaming unset, so they return null.
        return null;
    }

    @Override
    public String getGlobalRoaming() {
        return null;
    }

    @Override
    public void setValidateIDCardSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            // The HUD stays up through the second request.
            mPresenter.setPwd();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void setPwdViewSuccess(ResultBean result) {
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            // Lets other screens know a pay password exists without asking the server.
            SharedPreferencesHelper.setPrefString(this, "isSetPayPwd", "1");
            ToastUtils.showShort(this, result.getText());
            // RESULT_OK lets the caller go on with the payment.
            setResult(RESULT_OK);
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void validatePwdViewSuccess(ResultBean result) {

    }

    @Override
    public void upDataPhoneSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Skips the HUD and prompt when the screen is already closing.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
