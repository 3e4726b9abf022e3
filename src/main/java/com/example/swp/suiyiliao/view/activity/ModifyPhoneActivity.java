/*
 * Screen for replacing the user's phone number. The two input fields feed two presenters through
 * the getter callbacks, and replies come back through the Success methods. Tapping send code
 * validates the number locally and asks the server whether it is registered; only for an
 * unregistered number does it start a 60-step countdown and request an SMS, choosing the domestic
 * or overseas route from the area code. Tapping confirm validates both fields and checks the code;
 * only a successful check submits the new number, which is then cached in preferences before the
 * screen closes. The area code comes from preferences, defaults to 86, and is replaced by the
 * picker screen's reply.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IValidatePwdView;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;
import com.example.swp.suiyiliao.presenter.ValidatePwdPresenter;
import com.example.swp.suiyiliao.presenter.VerificationCodePresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.util.CountDownButtonHelper;
import com.yilinrun.library.widget.TitleBar;

/**
 * 更换手机号 界面
 */

public class ModifyPhoneActivity extends BaseAppCompatActivity implements
    IVerificationCodeView,IValidatePwdView {
    /**
     * onActivityResult matches this value to recognise the reply from the area-code picker.
     */
    private static final int SELECT_GLOBAL_ROAMING = 1;  //请求码标识
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.iv_code_delete)
    ImageView ivCodeDelete;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.tv_global_roaming)
    TextView mTvGlobalRoaming;
    @Bind(R.id.code_view)
    View mCodeView;
    @Bind(R.id.rlt_global_roaming)
    RelativeLayout mRltGlobalRoaming;

    /**
     * Read from preferences in initData, or an empty string when nothing is saved. It is handed
     * out through getUserId_2.
     */
    private String userID;
    private VerificationCodePresenter mPresenter;

    /**
     * Area code without the plus sign, e.g. "86". checkPhoneSuccess uses it to choose the SMS
     * route, and getGlobalRoaming hands it out.
     */
    private String mGlobalRoaming;

    /**
     * Submits the new number once the code has been verified. Its reply arrives in
     * upDataPhoneSuccess.
     */
    private ValidatePwdPresenter validatePwdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // findViewById does not depend on ButterKnife binding, so the title bar is available here
        // either way.
        mTitleBar= (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.change_phone);

    }

    @Override
    protected void initListeners() {
        // The left control closes the screen without submitting anything.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both presenters receive this activity as context and as view, and the getters below
        // supply their request values.
        mPresenter = new VerificationCodePresenter(this);
        mPresenter.attachView(this);

        //上传用户信息的接口
        validatePwdPresenter = new ValidatePwdPresenter(this);
        validatePwdPresenter.attachView(this);
        //获取用户ID
        userID = SharedPreferencesHelper.getPrefString(this, "userID", "");

        // 初始化全球区号
        mGlobalRoaming = SharedPreferencesHelper.getPrefString(getApplicationContext(),
                "area_code", "");
        // A missing or empty saved code falls back to 86, so the label reads e.g. "+86".
        if (TextUtils.isEmpty(mGlobalRoaming)) {
            mGlobalRoaming = "86";
        }
        mTvGlobalRoaming.setText("+" + mGlobalRoaming);

        etPhone.addTextChangedListener(phoneWatcher);
        etCode.addTextChangedListener(codeWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind needs the content view to exist, so it follows super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_sure, R.id.rlt_global_roaming, R.id.btn_send_code, R.id.iv_phone_delete, R.id
            .iv_code_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://确定按钮
                isEmptyCode();
                break;

            case R.id.rlt_global_roaming:
                Intent intent = new Intent(this, SelectGlobalRoamingActivity.class);
                startActivityForResult(intent, SELECT_GLOBAL_ROAMING);
                break;

            case R.id.btn_send_code://验证码按钮
                isEmptyPhone();
                break;

            case R.id.iv_phone_delete:
                etPhone.setText("");
                break;

            case R.id.iv_code_delete:
                etCode.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are applied; a cancelled picker keeps the previous code. A
        // returned "44", for example, is shown as "+44".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_GLOBAL_ROAMING:
                    mGlobalRoaming = data.getStringExtra("global_roaming");
                    mTvGlobalRoaming.setText("+" + mGlobalRoaming);
                    break;
            }
        }
    }

    //验证手机号是否为空
    private void isEmptyPhone() {
        // The trimmed length decides the outcome: empty text gives one error, 1 to 8 characters
        // give another. For example, "12345678" is rejected, while "123456789" goes on to the
        // server registration check.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.app_new_phone_no_empty));
        } else if (etPhone.getText().toString().trim().length() < 9) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.app_new_phone_no_low_nine));
        } else {
            //请求 接口 检测手机号是否合法
            mPresenter.checkPhone();
            // The clear mask blocks further taps while the request is pending. A later callback's
            // status HUD replaces it, or dismiss removes it.
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }

    //是否为空
    private void isEmptyCode() {
        //手机号码不能为空
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            // The phone checks run again before the code check, so confirm cannot submit a number
            // shorter than 9 characters even if send code was never tapped. The code only has to
            // be non-empty; it has no length rule.
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.app_new_phone_no_empty));
        } else if (etPhone.getText().toString().trim().length() < 9) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.app_new_phone_no_low_nine));
            //验证码不能为空
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.verification_Code_cannot_empty));
        } else {
            //请求验证验证码接口
            mPresenter.checkVerificationCode();
            SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
        }
    }

    /**
     * Runs on every edit of the phone field. A lone character equal to the must_span string is
     * cleared, and the delete icon's visibility follows whether the text is empty.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputText = s.toString();
            if (inputText.length() == 1 && inputText.equals(getString(R.string.must_span))) {
                s.clear(); // 清除文字
            }
            // 显示或隐藏删除按钮
            if (inputText.length() > 0) {
                // The null check covers the watcher firing after the binder's unbind has nulled
                // the icon field.
                if (ivPhoneDelete != null) {
                    ivPhoneDelete.setVisibility(View.VISIBLE);
                }
            } else {
                if (ivPhoneDelete != null) {
                    ivPhoneDelete.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Works like phoneWatcher, but for the code field and its own delete icon.
     */
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputText = s.toString();
            if (inputText.length() == 1 && inputText.equals(getString(R.string.must_span))) {
                s.clear(); // 清除文字
            }
            // 显示或隐藏删除按钮
            if (inputText.length() > 0) {
                if (ivCodeDelete != null) {
                    ivCodeDelete.setVisibility(View.VISIBLE);
                }
            } else {
                if (ivCodeDelete != null) {
                    ivCodeDelete.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public String getPhone() {   //获取手机号码
        // Trimmed, so it is the same value that isEmptyPhone validated.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getTempCode() {  //短信验证模板
        return "SMS_TMP_CHECK";
    }

    @Override
    public String getGlobalRoaming() {
        // Returned without the plus sign that the label shows.
        return mGlobalRoaming;
    }

    @Override
    public void obtainGlobalCodeSuccess(GlobalCodeBean result) {
        // Overseas SMS reply: the HUD is dismissed and the server text is shown as a toast,
        // whatever its result code.
        SVProgressHUD.dismiss(this);
        ToastUtils.showShort(this, result.getText());   //海外验证码//描述
    }

    @Override
    public void checkPhoneSuccess(CheckPhoneBean result) {
        // The reply is checked at two levels. Code 0 means the request succeeded, and then
        // isRegist 0 means the number is free. Any other value at either level shows the server
        // text as an error.
        if (result.getCode() == 0) {
            if (result.getData().getIsRegist() == 0) {  //未注册的手机号码
                //修改界面上“获取验证码”“等待60s”的显示
                CountDownButtonHelper helper = new CountDownButtonHelper(btnSendCode,
                        getString(R.string.count_down), 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        // Skips the relabel if the countdown ends while the screen is already
                        // closing.
                        if (!isFinishing()) {
                            btnSendCode.setText(getString(R.string.try_again));
                        }
                    }
                });
                helper.start();
                // Any code other than exactly "86" takes the overseas route; "852", for example,
                // calls obtainGlobalCode.
                if (mGlobalRoaming.equals("86")) {
                    mPresenter.obtainVerificationCode();   //获取验证码//中国区
                } else {
                    mPresenter.obtainGlobalCode();//海外获取验证码
                }
            } else {
                //报错提示已经注册过
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void obtainVerificationCodeSuccess(VerificationCodeBean result) {
        // Domestic SMS reply: the masked HUD is replaced by a success or error status carrying the
        // server text.
        if (result.getCode() == 0) {
            //成功显示结果
            SVProgressHUD.showSuccessWithStatus(this, result.getText());
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    /**
     * On code 0, the HUD shown in isEmptyCode stays up through the update request, until
     * upDataPhoneSuccess dismisses or replaces it.
     */
    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        //检测验证码接口是否验证成功
        if (result.getCode() == 0) {
            //向服务器提交新的手机号
            validatePwdPresenter.upDataPhone();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // No network notice is shown while the screen is closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public void validatePwdViewSuccess(ResultBean result) {

    }

    @Override
    public void setPwdViewSuccess(ResultBean result) {

    }

    @Override
    public String getUserId_2() {
        return userID;
    }

    @Override
    public String getAccount() {
        // Returns the same trimmed phone text as getPhone, for the IValidatePwdView side.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPayPasswd() {
        return null;
    }

    @Override
    public String getCertificateNumber() {
        return null;
    }

    @Override
    public void setValidateIDCardSuccess(ResultBean result) {

    }

    @Override
    public void upDataPhoneSuccess(ResultBean result) {
        // Only code 0 caches the trimmed number under "userPhone" and closes the screen. The toast
        // is shown before finish and stays visible after the activity is gone.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            //缓存新的手机号码
            SharedPreferencesHelper.setPrefString(this, "userPhone", etPhone.getText().toString().trim());
            //给出提示新的号码
            ToastUtils.showShort(this, result.getText());
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        // Lists both input ids; filterViewByIds below lists the same two fields as views.
        return new int[]{R.id.et_phone, R.id.et_code};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {etPhone, etCode};
        return views;
    }
}
