package com.example.swp.suiyiliao.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imodel.ICheckUpdateModel;
import com.example.swp.suiyiliao.imodel.Impl.CheckUpdateModelImpl;
import com.example.swp.suiyiliao.iviews.ICheckUpdateView;
import com.example.swp.suiyiliao.utils.AuthMessageUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.TitleBar;

/**
 * 设置：修改登录密码、更换手机号、意见反馈、服务协议、检查更新、退出登录
 */
public class SystemSetActivity extends BaseAppCompatActivity implements ICheckUpdateView, View.OnClickListener {

    private TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.screens_setting);
        ActivityManagerUtils.getInstance().addActivity(this);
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
        // Each id must exist in activity_system_set or findViewById returns null and this throws.
        // Each one also needs a case in onClick, or a tap on it does nothing.
        for (int id : new int[]{R.id.tv_change_password, R.id.tv_change_phone, R.id.tv_feedback,
                R.id.tv_agreement, R.id.tv_check_update, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                startActivity(new Intent(this, ModifyPassWordActivity.class));
                break;
            case R.id.tv_change_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            case R.id.tv_check_update:
                // With no network the tap does nothing at all, and no HUD is shown.
                if (NetWorkLinstener.isHasNetWork(this)) {
                    SVProgressHUD.showWithStatus(this, getString(R.string.screens_checking_update));
                    // The current versionName is sent. It is "" when the package lookup fails.
                    new CheckUpdateModelImpl().checkUpdate(getVersion(), new ICheckUpdateModel.OnCheckUpdate() {
                        @Override
                        public void onCheckUpdateSuccess(CheckUpdateBean checkUpdateBean) {
                            checkUpdateSuccess(checkUpdateBean);
                        }

                        @Override
                        public void onCheckUpdateFailed(Exception e) {
                            // onFailure ignores the message text and only shows the generic
                            // network notice.
                            onFailure("检查更新失败" + e.toString());
                        }
                    });
                }
                break;
            case R.id.btn_logout:
                new AlertDialog.Builder(this).setMessage(R.string.screens_logout_confirm)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 退出后清空任务栈，回到登录页
                                AuthMessageUtil.getInstance(getApplicationContext()).out();
                                Intent intent = new Intent(SystemSetActivity.this, LoginActivity.class);
                                // CLEAR_TASK removes every screen in the task, so back from
                                // LoginActivity cannot reach a logged-in screen. CLEAR_TASK only
                                // takes effect together with NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getExitUserId() {
        // Returns "" when no user id is stored.
        return SharedPreferencesHelper.getPrefString(this, "userID", "");
    }

    @Override
    public void checkUpdateSuccess(CheckUpdateBean result) {
        // Code 0 is the only success: the HUD closes and the server text shows as a toast. Any
        // other code turns the HUD into an error carrying the server text.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    /**
     * 退出登录由 AuthMessageUtil 完成，这里不另发请求
     */
    @Override
    public void exitLoginSuccess(ResultBean resultBean) {

    }

    @Override
    public void onFailure(String msg) {
        // The answer can arrive after the user has left. A finishing screen gets no HUD call or
        // notice.
        if (!isFinishing()) {
            SVProgressHUD.dismiss(this);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
