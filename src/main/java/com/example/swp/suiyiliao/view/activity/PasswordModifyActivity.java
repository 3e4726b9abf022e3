/*
 * Lets a signed-in user set a new password for the phone number saved in preferences, acting as an
 * ILoginView for LoginPresenter. Once the commit button passes the local length checks and a
 * network is found, forgetPassword is requested. The data getters return the saved phone and the
 * hashed password, and every other getter returns null. Results arrive only through
 * forgetPasswordSuccess and onFailure, and the other callbacks do nothing. The eye icon toggles
 * whether the field shows plain text.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ILoginView;
import com.example.swp.suiyiliao.presenter.LoginPresenter;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class PasswordModifyActivity extends BaseAppCompatActivity  implements ILoginView {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_password)
    TextView mTvPassword;
    @Bind(R.id.cet_password)
    ClearEditText mCetPassword;
    @Bind(R.id.iv_display_hide)
    ImageView mIvDisplayHide;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * True means the next icon tap will reveal the text. The icon handler flips it after each
     * swap.
     */
    private boolean isHidden=true;
    private LoginPresenter mPresenter;
    /**
     * Phone number read in initData, or the empty string when no userPhone value is stored.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_modify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.set_update_password);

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
        mPresenter=new LoginPresenter(this);
        mPresenter.attachView(this);
        phone= SharedPreferencesHelper.getPrefString(this,"userPhone","");
        // Adds this screen to the ActivityManagerUtils list. The finishActivityclass calls in
        // forgetPasswordSuccess close screens by class.
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind lookups search the activity's current views, so super.onCreate must already
        // have set the content layout for the @Bind fields to resolve.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_commit, R.id.iv_display_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Both checks trim the input, so a password made only of spaces counts as empty.
                // For example, "  abc  " trims to length 3 and is rejected by the next check.
                if (TextUtils.isEmpty(mCetPassword.getText().toString().trim())){
                    SVProgressHUD.showErrorWithStatus(this,"请您输入密码");
                    return;
                }
                if (mCetPassword.getText().toString().trim().length()<6){
                    SVProgressHUD.showErrorWithStatus(this,"请您输入6-16位密码");
                    return;
                }
                // With no network, both the request and the progress mask are skipped. On success,
                // forgetPasswordSuccess dismisses the HUD shown here.
                if (NetWorkLinstener.isHasNetWork(this)) {
                    mPresenter.forgetPassword();
                    SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                }
                break;
            case R.id.iv_display_hide:
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them. The icon image is switched at the same
                // time so that it matches the new state.
                if (isHidden) {
                    //设置EditText文本为可见的
                    mIvDisplayHide.setImageResource(R.mipmap.zhengkai);
                    mCetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvDisplayHide.setImageResource(R.mipmap.bisheang);
                    //设置EditText文本为隐藏的
                    mCetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden = !isHidden;
                mCetPassword.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mCetPassword.getText();
                // The cast is guarded because Selection.setSelection needs a Spannable. When the
                // text is not one, the cursor stays where it is.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
        }
    }

    @Override
    public View[] filterViewByIds() {
        // This hook and hideSoftByEditViewIds both name only the password field, here as a view
        // and there by id, for the base class.
        return new View[]{mCetPassword};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.cet_password};
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPassword() {
        // Hashes the trimmed input with Md5Utils.md5, so leading and trailing spaces never reach
        // the hash and this getter does not hand out the raw text.
        return Md5Utils.md5(mCetPassword.getText().toString().trim());
    }

    @Override
    public String getToken() {
        // This screen supplies only the phone and the password, so the token, social and
        // registration getters return null.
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
    public String getGlobalRoaming() {
        return null;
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
    public void loginSuccess(LoginBean result) {

    }

    @Override
    public void registerSuccess(RegisterBean result) {

    }

    @Override
    public void forgetPasswordSuccess(ResultBean result) {
        // Code 0 means success: the HUD is dismissed, the server text is shown as a toast, screens
        // of this class, SystemSetActivity and ModifyPassWordActivity are finished, and then this
        // one closes. Any other code shows the server text as an error HUD and leaves the screen
        // open for another try.
        if (result.getCode()==0){
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this,result.getText());
            ActivityManagerUtils.getInstance().finishActivityclass(PasswordModifyActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(SystemSetActivity.class);
            ActivityManagerUtils.getInstance().finishActivityclass(ModifyPassWordActivity.class);
            finish();
        }else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Skipped once the activity is finishing, so a screen that is already closing raises no
        // network notice.
        if (!isFinishing()) {
           NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
