package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;
import com.example.swp.suiyiliao.presenter.VerificationCodePresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.util.CountDownButtonHelper;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class ModifyPassWordActivity extends BaseAppCompatActivity implements IVerificationCodeView {


    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.cet_code)
    ClearEditText mCetCode;
    @Bind(R.id.btn_code)
    Button mBtnCode;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.tv_global_roaming)
    TextView mTvGlobalRoaming;
    @Bind(R.id.rlt_global_roaming)
    RelativeLayout mRltGlobalRoaming;

    private VerificationCodePresenter mPresenter;
    private String phone;
    private String mGlobalRoaming;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.change_login_password);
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

        mPresenter = new VerificationCodePresenter(this);
        mPresenter.attachView(this);

        phone = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userPhone", "");
        mGlobalRoaming = SharedPreferencesHelper.getPrefString(getApplicationContext(), "area_code", "");

        if (TextUtils.isEmpty(mGlobalRoaming)) {
            mGlobalRoaming = "86";
        }

        mTvGlobalRoaming.setText("+" + mGlobalRoaming);


        // 手机号多余11位截取前11位
        if (phone.length() > 11) {
            phone = phone.substring(0, 11);
        }

        mTvPhone.setText(phone.length() < 4 ? phone : phone.substring(0, 3) + "****"+  phone.substring(phone.length() - 4, phone.length()));

        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @OnClick({R.id.btn_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_code:
                if (NetWorkLinstener.isHasNetWork(this)){
                    //倒计时期间按钮不可点击
                    CountDownButtonHelper helper = new CountDownButtonHelper(mBtnCode, getString(R.string.count_down), 60,1);
                    helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            //界面关闭后控件可能已不可用，这里捕获异常
                            try{
                                mBtnCode.setText(getString(R.string.try_again));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                    helper.start();

                    if (mGlobalRoaming.equals("86")){
                        mPresenter.obtainVerificationCode();

                    }else {
                        mPresenter.obtainGlobalCode();
                    }
                }
                break;
            case R.id.btn_commit:

                if (TextUtils.isEmpty(mCetCode.getText().toString().trim())) {
                    SVProgressHUD.showErrorWithStatus(this, getString(R.string.verification_Code_cannot_empty));
                } else {

                    if (NetWorkLinstener.isHasNetWork(this)) {

                        //显示带遮罩的进度框
                        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        mPresenter.checkVerificationCode();

                    }
                }

                break;


            default:
                break;
        }
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = {mCetCode};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.cet_code};
        return ids;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getCode() {
        return mCetCode.getText().toString().trim();
    }

    @Override
    public String getTempCode() {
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

        if (result.getCode() == 0) {
            SVProgressHUD.showSuccessWithStatus(this, result.getText());

        } else {
            //回调过来的json为错误的状态
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void checkVerificationCodeSuccess(VerificationCodeBean result) {
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);

            Intent intent = new Intent(this, PasswordModifyActivity.class);
            startActivity(intent);

        } else {
            //回调过来的json为错误的状态
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if(!isFinishing()){
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
