/*
 * Shows a box where the user enters a payment password, which is then checked with the server. The
 * caller chooses the flow with the fromSign extra. When the entry is complete and the value is 1
 * or 2, ValidatePwdPresenter.validatePwd is started, and the user id and hashed password are
 * available from this class's IValidatePwdView getters. On a success code, the box sets RESULT_OK
 * and closes. Tapping lly_out or the cancel icon closes it without setting a result.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.iviews.IValidatePwdView;
import com.example.swp.suiyiliao.presenter.ValidatePwdPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.yilinrun.library.helper.OnPasswordInputFinish;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.PasswordView;

public class PwdBoxActivity extends Activity implements IValidatePwdView {


    @Bind(R.id.lly_out)
    LinearLayout llyOut;
    @Bind(R.id.pwv_view)
    PasswordView pwvView;
    /**
     * Read from the fromSign intent extra, or 0 when absent. Only 1 and 2 lead to validation and a
     * result.
     */
    private int fromSign;

    /**
     * Last complete entry from the password view, or null until the first entry finishes.
     */
    private String inputPwd;
    private ValidatePwdPresenter mPresenter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_box);
        ButterKnife.bind(this);
        fromSign = getIntent().getIntExtra("fromSign", 0);

        // Empty string when no userID is saved in preferences.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");

        mPresenter = new ValidatePwdPresenter(this);
        mPresenter.attachView(this);

        pwvView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                inputPwd = pwvView.getStrPassword();
                // Example: when started with fromSign 2, a full entry calls validatePwd and shows
                // the waiting HUD. When started without the extra, fromSign is 0 and a full entry
                // does nothing.
                switch (fromSign) {
                    case 1:
                    case 2:

                        mPresenter.validatePwd();
                        SVProgressHUD.showWithStatus(PwdBoxActivity.this, getString(R.string.check_waiting));
                        break;
                    default:
                        break;


                }


            }
        });

        pwvView.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pwvView.getForgetTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot link opens ModifyPassWordActivity on top, without finishing this box.
                Intent intent = new Intent(PwdBoxActivity.this, ModifyPassWordActivity.class);
                startActivity(intent);

            }
        });
    }


    @OnClick(R.id.lly_out)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_out:
                finish();
                break;
        }
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getPayPasswd() {
        // Hashes the last finished entry with Md5Utils.md5, so this getter never returns the plain
        // entry.
        return Md5Utils.md5(inputPwd);  //md5方式加密
    }

    @Override
    public String getCertificateNumber() {
        return null;
    }

    @Override
    public String getGlobalRoaming() {
        return null;
    }

    @Override
    public void validatePwdViewSuccess(ResultBean result) {

        if (result.getCode() == 0) { //密码匹配成功:

            // Cases 1 and 2 share one path: dismiss the HUD, set RESULT_OK with an empty intent so
            // that a caller waiting for a result sees success, then finish.
            switch (fromSign) {
                case 1:

                case 2:
                    SVProgressHUD.dismiss(this);
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    finish();


                default:
                    break;
            }


        } else { //密码匹配失败，通用处理

            // Any nonzero code shows the server's error text and leaves the box open for another
            // entry.
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    @Override
    public void setPwdViewSuccess(ResultBean result) {

    }

    @Override
    public void setValidateIDCardSuccess(ResultBean result) {

    }

    @Override
    public void upDataPhoneSuccess(ResultBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Logs the message and shows the network notice only while the box is still open.
        if (!isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
