/*
 * Runs the login screen: password login plus QQ, WeChat, Twitter and Facebook sign-in, all ending
 * in a LoginPresenter call. Clicks land in onViewClicked. The password path validates both inputs
 * and then calls mPresenter.login(). Each social path first completes its SDK flow, stores the
 * token, open id and any profile values in fields, then calls the matching presenter method, and
 * those values are exposed through the ILoginView getters. On code 0, the result callbacks persist
 * the user, start IM login and finish; a non-zero userType also triggers UserExitPresenter's work
 * and cleanRoom. initData must run first so both presenters and the Facebook callback exist.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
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
import com.example.swp.suiyiliao.iviews.IUserExitView;
import com.example.swp.suiyiliao.presenter.LoginPresenter;
import com.example.swp.suiyiliao.presenter.UserExitPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UpdateUserInfoUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.netease.nim.uikit.permission.MPermission;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yilinrun.library.widget.ActivityManagerUtils;
import com.yilinrun.library.widget.ClearEditText;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 登录界面
 */

public class LoginActivity extends BaseAppCompatActivity implements ILoginView, IUserExitView
{

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binder's unbind; the ids match
     * those the binder looks up.
     */
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.cet_phone)
    ClearEditText mCetPhone;
    @Bind(R.id.cet_password)
    ClearEditText mCetPassword;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.iv_qq)
    ImageView mIvQq;
    @Bind(R.id.iv_we_chat)
    ImageView mIvWeChat;
    @Bind(R.id.iv_twitter)
    ImageView mIvTwitter;
    @Bind(R.id.iv_facebook)
    ImageView mIvFacebook;
    @Bind(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    /**
     * Created and attached in initData; password login and every social path end in one of its
     * methods.
     */
    private LoginPresenter mPresenter;
    /**
     * Snapshot of the current Facebook token, taken in faceBookLogin to choose between starting a
     * login and logging out.
     */
    private AccessToken mAccessToken;
    /**
     * Created in initFaceBook; onActivityResult passes Facebook's login result through it to the
     * callback registered there.
     */
    private CallbackManager mCallbackManager;

    /**
     * Set by the social SDK callbacks just before the presenter call and returned by the getters
     * below. Each value keeps its last assignment until a later attempt overwrites it.
     */
    private String mToken;
    private String mOpenId;
    /**
     * Only the Facebook path assigns mSex, mLanguage and mEmail; the other paths leave them
     * untouched.
     */
    private String mSex;
    private String mNickName;
    private String mHeader;
    private String mLanguage;
    private String mEmail;
    /**
     * Used only by saveUserInfo, to run work and cleanRoom after a non-ordinary user logs in.
     */
    private UserExitPresenter mExitPresenter;
    /**
     * Id from the most recent successful login, assigned before saveUserInfo and returned by
     * getUserId_2.
     */
    private String userId;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState)
    {

    }

    @Override
    protected void initListeners()
    {

    }

    @Override
    protected void initData()
    {
        ActivityManagerUtils.getInstance().addActivity(this);
        // Both presenters are built and attached to this activity here, before any click handler
        // can call them.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        mExitPresenter = new UserExitPresenter(this);
        mExitPresenter.attachView(this);
        // Prefills the phone field from the launching intent. An empty extra and the literal text
        // "null" are both ignored; for example, an extra of "null" leaves the field blank.
        String account = getIntent().getStringExtra("account");
        if (!TextUtils.isEmpty(account) && !account.equals("null"))
        {
            mCetPhone.setText(account);
        }
        // Only writes this package's signing key hash to the log; nothing else depends on it.
        getKeyHash(this, "com.example.swp.suiyiliao");
        // Must come before any Facebook click, so that mCallbackManager exists and the
        // LoginManager callback is registered.
        initFaceBook();
        requestBasicPermission(this);
    }

    private void requestBasicPermission(Context context)
    {
        // The cast relies on an Activity being passed, as initData does with this. The two storage
        // permissions are requested without any result handling in this class.
        MPermission.with((Activity) context)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the activity's current content view, so the layout must
        // already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Facebook app-event logging is switched on and off in step with the activity's resume and
        // pause.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @OnClick({R.id.tv_register, R.id.tv_login, R.id.iv_qq, R.id.iv_we_chat, R.id.iv_twitter, R.id.iv_facebook, R.id.tv_forget_password})
    public void onViewClicked(View view)
    {
        // Dispatches on the clicked view's id. The login and four social branches do nothing when
        // isHasNetWork returns false. Register and forget-password open their screens without a
        // network check, and this activity stays on the back stack beneath them.
        switch (view.getId())
        {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login:
                if (NetWorkLinstener.isHasNetWork(this))
                {
                    isEmpty();
                }
                break;
            case R.id.iv_qq:
                if (NetWorkLinstener.isHasNetWork(this))
                {
                    wxqqLogin(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.iv_we_chat:
                if (NetWorkLinstener.isHasNetWork(this))
                {
                    wxqqLogin(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.iv_twitter:
                if (NetWorkLinstener.isHasNetWork(this))
                {
                    twitterLogin();
                }
                break;
            case R.id.iv_facebook:
                if (NetWorkLinstener.isHasNetWork(this))
                {
                    faceBookLogin();
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Checks the trimmed inputs in order and stops at the first failure: empty phone, empty
     * password, then a password shorter than 4. For example, "  abc " trims to length 3 and is
     * rejected, while "abcd" passes. Only when every check passes does it call mPresenter.login(),
     * whose inputs are exposed by getPhone and getPassword.
     */
    private void isEmpty()
    {
        if (TextUtils.isEmpty(mCetPhone.getText().toString().trim()))
        {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.phone_cannot_empty));
        } else if (TextUtils.isEmpty(mCetPassword.getText().toString().trim()))
        {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.password_cannot_empty));
        } else if (mCetPassword.getText().toString().trim().length() < 4)
        {
            SVProgressHUD.showErrorWithStatus(this, "密码长度不能低于4位哦！");
        } else
        {
            mPresenter.login();
            // The progress HUD is shown after the request starts; loginSuccess dismisses it.
            SVProgressHUD.showWithStatus(this, getString(R.string.nim_status_logining));
        }
    }


    /**
     * Two-step Twitter flow. authorize yields a session whose auth token is kept.
     * verifyCredentials then fetches the account for its id, name and profile image, and only
     * after both steps succeed is the presenter's twitterLogin called. A failure at either step
     * dismisses the HUD and toasts the error message.
     */
    private void twitterLogin()
    {
        SVProgressHUD.showWithStatus(this, getString(R.string.nim_status_logining));
        TwitterAuthClient twitterAuthClient = new TwitterAuthClient();
        twitterAuthClient.authorize(this, new Callback<TwitterSession>()
        {
            @Override
            public void success(Result<TwitterSession> result)
            {
                // Held as final so the inner verifyCredentials callback can capture it; the token
                // comes from the session, not from the fetched user.
                final TwitterAuthToken authToken = result.data.getAuthToken();
                TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient();
                Call<User> call = twitterApiClient.getAccountService().verifyCredentials(false, false);
                call.enqueue(new Callback<User>()
                {
                    @Override
                    public void success(Result<User> result)
                    {
                        mToken = authToken.token;
                        // The numeric account id becomes the open id as text, so an id of 12345 is
                        // sent as "12345".
                        mOpenId = String.valueOf(result.data.id);
                        mNickName = result.data.name;
                        mHeader = result.data.profileImageUrl;
                        mPresenter.twitterLogin();
                    }

                    @Override
                    public void failure(TwitterException e)
                    {
                        SVProgressHUD.dismiss(LoginActivity.this);
                        ToastUtils.showShort(LoginActivity.this, getString(R.string.app_login_fail) + e.getMessage());
                    }
                });
            }

            @Override
            public void failure(TwitterException e)
            {
                SVProgressHUD.dismiss(LoginActivity.this);
                ToastUtils.showShort(LoginActivity.this, getString(R.string.app_login_fail) + e.getMessage());
            }
        });
    }

    /**
     * With no token or an expired one, it starts Facebook login with the two read permissions. The
     * outcome comes back through onActivityResult to the callback set up in initFaceBook. With a
     * still-valid token it logs out and shows the retry error instead, so the next tap finds no
     * token and takes the login branch.
     */
    private void faceBookLogin()
    {
        SVProgressHUD.showWithStatus(this, getString(R.string.nim_status_logining));
        mAccessToken = AccessToken.getCurrentAccessToken();
        if (mAccessToken == null || mAccessToken.isExpired())
        {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
        } else
        {
            LoginManager.getInstance().logOut();
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.app_login_failse_again));
        }
    }

    /**
     * Runs UMeng OAuth for QQ or WeChat. On completion it stores access_token and openid from the
     * returned map and calls the presenter method that matches platform. Error and cancel both
     * dismiss the HUD and show a toast.
     */
    private void wxqqLogin(final SHARE_MEDIA platform)
    {
        if (NetWorkLinstener.isHasNetWork(this))
        {
            SVProgressHUD.showWithStatus(this, getString(R.string.jiazai));
            UMShareAPI.get(this).isAuthorize(this, platform);
            UMShareAPI.get(this).doOauthVerify(LoginActivity.this, platform, new UMAuthListener()
            {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map)
                {
                    mToken = map.get("access_token").toString();
                    mOpenId = map.get("openid").toString();
                    // The platform argument captured from the call picks the presenter method, not
                    // share_media from the callback. Any platform other than QQ or WeChat gets no
                    // presenter call.
                    if (platform.equals(SHARE_MEDIA.QQ))
                    {
                        mPresenter.qQLogin();
                    } else if (platform.equals(SHARE_MEDIA.WEIXIN))
                    {
                        mPresenter.weChatLogin();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable)
                {
                    SVProgressHUD.dismiss(LoginActivity.this);
                    ToastUtils.showShort(LoginActivity.this, getString(R.string.app_login_fail) + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i)
                {
                    SVProgressHUD.dismiss(LoginActivity.this);
                    ToastUtils.showShort(LoginActivity.this, getString(R.string.app_login_cancel));
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        /** 返回结果 */
        try
        {
            // UMeng and the Facebook callback manager each get the result. They sit in one try, so
            // an exception from either is printed and the Twitter forwarding below still runs.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            mCallbackManager.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        TwitterAuthClient twitterAuthClient = new TwitterAuthClient();
        // The result is forwarded to Twitter only when requestCode equals the code
        // TwitterAuthClient uses for authorize.
        if (requestCode == twitterAuthClient.getRequestCode())
        {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * For each signing certificate of the named package, computes the SHA-1 digest ("SHA" in
     * MessageDigest), Base64-encodes it and logs it as "hs=...". This is the key-hash form used in
     * Facebook login setup. A missing package or algorithm is printed and ignored, and nothing is
     * returned.
     */
    public static void getKeyHash(Context context, String appPackName)
    {
        PackageInfo info;
        try
        {
            info = context.getPackageManager().getPackageInfo(appPackName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the encoded text with a newline, so the logged hash carries
                // a trailing line break.
                String hs = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                L.e("hs=" + hs);
            }
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public View[] filterViewByIds()
    {
        // Lists the same two inputs as hideSoftByEditViewIds, once as views and once as ids.
        return new View[]{mCetPhone, mCetPassword};
    }

    @Override
    public int[] hideSoftByEditViewIds()
    {
        return new int[]{R.id.cet_phone, R.id.cet_password};
    }


    @Override
    public String getPhone()
    {
        // Trimmed, so it is the same value that isEmpty checked for emptiness.
        return mCetPhone.getText().toString().trim();
    }

    @Override
    public String getPassword()
    {
        // Returns the Md5Utils digest of the trimmed password rather than the typed text, so
        // surrounding spaces never reach the hash.
        return Md5Utils.md5(mCetPassword.getText().toString().trim());
    }

    @Override
    public String getToken()
    {
        return mToken;
    }

    @Override
    public String getOpenId()
    {
        return mOpenId;
    }

    @Override
    public String getNickName()
    {
        return mNickName;
    }

    @Override
    public String getSex()
    {
        return mSex;
    }

    @Override
    public String getHeader()
    {
        return mHeader;
    }

    @Override
    public String getLanguage()
    {
        return mLanguage;
    }

    @Override
    public String getEmail()
    {
        return mEmail;
    }

    @Override
    public String getType()
    {
        // Constant client type, independent of which login path is running.
        return "android";
    }

    @Override
    public String getGlobalRoaming()
    {
        // No roaming value is supplied; callers of this getter receive null.
        return null;
    }

    /**
     * QQ登录成功
     *
     * @param result
     */
    @Override
    public void qQLoginSuccess(QQLoginBean result)
    {
        SVProgressHUD.dismiss(this);
        // Code 0 means success; any other code shows the server's text and leaves the activity
        // open for another try. On success the steps run in order: record userId, let saveUserInfo
        // act on a non-zero userType, persist the profile through initSP with the third-party flag
        // true, start IM login with the IM account and token, set up AppUMS, then finish.
        if (result.getCode() == 0)
        {
            userId = String.valueOf(result.getData().getUserInfo_qq().getId());
            saveUserInfo(String.valueOf(result.getData().getUserInfo_qq().getUserType()));
            // String.valueOf turns a null object value into the text "null", so an absent field is
            // stored as that text; only the area code is passed unconverted.
            UpdateUserInfoUtil.initSP(true, this, String.valueOf(result.getData().getUserInfo_qq().getUserType())
                    , String.valueOf(result.getData().getUserInfo_qq().getId())
                    , String.valueOf(result.getData().getUserInfo_qq().getNickName())
                    , String.valueOf(result.getData().getUserInfo_qq().getAccount())
                    , String.valueOf(result.getData().getUserInfo_qq().getFace())
                    , String.valueOf(result.getData().getUserInfo_qq().getYx_accid())
                    , String.valueOf(result.getData().getUserInfo_qq().getYx_token())
                    , String.valueOf(result.getData().getUserInfo_qq().getStatus())
                    , String.valueOf(result.getData().getUserInfo_qq().getCompName())
                    , String.valueOf(result.getData().getUserInfo_qq().getRecharge_discount())
                    , String.valueOf(result.getData().getUserInfo_qq().getParentId())
                    , String.valueOf(result.getData().getUserInfo_qq().getUrl())
                    , String.valueOf(result.getData().getUserInfo_qq().getIsSetPayPwd())
                    , String.valueOf(result.getData().getUserInfo_qq().getRealName())
                    , String.valueOf(result.getData().getUserInfo_qq().getIsNewUser())
                    , String.valueOf(result.getData().getUserInfo_qq().getSex())
                    , result.getData().getUserInfo_qq().getAreaCode()
            );
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUserInfo_qq().getNickName(),
                    result.getData().getUserInfo_qq().getFace(),
                    result.getData().getUserInfo_qq().getYx_token(),
                    result.getData().getUserInfo_qq().getYx_accid());
            AppUMS.initNickName(this, false, result.getData().getUserInfo_qq().getNickName(), result.getData().getUserInfo_qq().getAccount());
            AppUMS.accordinglyRole(this, true, result.getData().getUserInfo_qq().getFace(), result.getData().getUserInfo_qq().getUserType());
            finish();
        } else
        {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    /**
     * 微信登录成功
     *
     * @param result
     */
    @Override
    public void weChatLoginSuccess(WeChatLoginBean result)
    {
        SVProgressHUD.dismiss(this);
        // Same sequence as qQLoginSuccess, with the user read from getUserInfo_wx.
        if (result.getCode() == 0)
        {
            userId = String.valueOf(result.getData().getUserInfo_wx().getId());
            saveUserInfo(String.valueOf(result.getData().getUserInfo_wx().getUserType()));
            UpdateUserInfoUtil.initSP(true, this, String.valueOf(result.getData().getUserInfo_wx().getUserType())
                    , String.valueOf(result.getData().getUserInfo_wx().getId())
                    , String.valueOf(result.getData().getUserInfo_wx().getNickName())
                    , String.valueOf(result.getData().getUserInfo_wx().getAccount())
                    , String.valueOf(result.getData().getUserInfo_wx().getFace())
                    , String.valueOf(result.getData().getUserInfo_wx().getYx_accid())
                    , String.valueOf(result.getData().getUserInfo_wx().getYx_token())
                    , String.valueOf(result.getData().getUserInfo_wx().getStatus())
                    , String.valueOf(result.getData().getUserInfo_wx().getCompName())
                    , String.valueOf(result.getData().getUserInfo_wx().getRecharge_discount())
                    , String.valueOf(result.getData().getUserInfo_wx().getParentId())
                    , String.valueOf(result.getData().getUserInfo_wx().getUrl())
                    , String.valueOf(result.getData().getUserInfo_wx().getIsSetPayPwd())
                    , String.valueOf(result.getData().getUserInfo_wx().getRealName())
                    , String.valueOf(result.getData().getUserInfo_wx().getIsNewUser())
                    , String.valueOf(result.getData().getUserInfo_wx().getSex())
                    , result.getData().getUserInfo_wx().getAreaCode()
            );
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUserInfo_wx().getNickName(),
                    result.getData().getUserInfo_wx().getFace(),
                    result.getData().getUserInfo_wx().getYx_token(),
                    result.getData().getUserInfo_wx().getYx_accid());
            AppUMS.initNickName(this, false, result.getData().getUserInfo_wx().getNickName(), result.getData().getUserInfo_wx().getAccount());
            AppUMS.accordinglyRole(this, true, result.getData().getUserInfo_wx().getFace(), result.getData().getUserInfo_wx().getUserType());
            finish();
        } else
        {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    /**
     * FaceBook登录成功
     *
     * @param result
     */
    @Override
    public void facebookLoginSuccess(FacebookLoginBean result)
    {
        SVProgressHUD.dismiss(this);
        // Same sequence as qQLoginSuccess, with the user read from getUserInfo_fb.
        if (result.getCode() == 0)
        {
            userId = String.valueOf(result.getData().getUserInfo_fb().getId());
            saveUserInfo(String.valueOf(result.getData().getUserInfo_fb().getUserType()));
            UpdateUserInfoUtil.initSP(true, this, String.valueOf(result.getData().getUserInfo_fb().getUserType())
                    , String.valueOf(result.getData().getUserInfo_fb().getId())
                    , String.valueOf(result.getData().getUserInfo_fb().getNickName())
                    , String.valueOf(result.getData().getUserInfo_fb().getAccount())
                    , String.valueOf(result.getData().getUserInfo_fb().getFace())
                    , String.valueOf(result.getData().getUserInfo_fb().getYx_accid())
                    , String.valueOf(result.getData().getUserInfo_fb().getYx_token())
                    , String.valueOf(result.getData().getUserInfo_fb().getStatus())
                    , String.valueOf(result.getData().getUserInfo_fb().getCompName())
                    , String.valueOf(result.getData().getUserInfo_fb().getRecharge_discount())
                    , String.valueOf(result.getData().getUserInfo_fb().getParentId())
                    , String.valueOf(result.getData().getUserInfo_fb().getUrl())
                    , String.valueOf(result.getData().getUserInfo_fb().getIsSetPayPwd())
                    , String.valueOf(result.getData().getUserInfo_fb().getRealName())
                    , String.valueOf(result.getData().getUserInfo_fb().getIsNewUser())
                    , String.valueOf(result.getData().getUserInfo_fb().getSex())
                    , result.getData().getUserInfo_fb().getAreaCode()
            );
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUserInfo_fb().getNickName(),
                    result.getData().getUserInfo_fb().getFace(),
                    result.getData().getUserInfo_fb().getYx_token(),
                    result.getData().getUserInfo_fb().getYx_accid());
            AppUMS.initNickName(this, false, result.getData().getUserInfo_fb().getNickName(), result.getData().getUserInfo_fb().getAccount());
            AppUMS.accordinglyRole(this, true, result.getData().getUserInfo_fb().getFace(), result.getData().getUserInfo_fb().getUserType());
            finish();
        } else
        {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    /**
     * 推特登录成功
     *
     * @param result
     */
    @Override
    public void twitterLoginSuccess(TwitterLoginBean result)
    {
        SVProgressHUD.dismiss(this);
        // Same sequence as qQLoginSuccess, with the user read from getUserInfo_tw.
        if (result.getCode() == 0)
        {
            userId = String.valueOf(result.getData().getUserInfo_tw().getId());
            saveUserInfo(String.valueOf(result.getData().getUserInfo_tw().getUserType()));
            UpdateUserInfoUtil.initSP(true, this, String.valueOf(result.getData().getUserInfo_tw().getUserType())
                    , String.valueOf(result.getData().getUserInfo_tw().getId())
                    , String.valueOf(result.getData().getUserInfo_tw().getNickName())
                    , String.valueOf(result.getData().getUserInfo_tw().getAccount())
                    , String.valueOf(result.getData().getUserInfo_tw().getFace())
                    , String.valueOf(result.getData().getUserInfo_tw().getYx_accid())
                    , String.valueOf(result.getData().getUserInfo_tw().getYx_token())
                    , String.valueOf(result.getData().getUserInfo_tw().getStatus())
                    , String.valueOf(result.getData().getUserInfo_tw().getCompName())
                    , String.valueOf(result.getData().getUserInfo_tw().getRecharge_discount())
                    , String.valueOf(result.getData().getUserInfo_tw().getParentId())
                    , String.valueOf(result.getData().getUserInfo_tw().getUrl())
                    , String.valueOf(result.getData().getUserInfo_tw().getIsSetPayPwd())
                    , String.valueOf(result.getData().getUserInfo_tw().getRealName())
                    , String.valueOf(result.getData().getUserInfo_tw().getIsNewUser())
                    , String.valueOf(result.getData().getUserInfo_tw().getSex())
                    , result.getData().getUserInfo_tw().getAreaCode()
            );
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUserInfo_tw().getNickName(),
                    result.getData().getUserInfo_tw().getFace(),
                    result.getData().getUserInfo_tw().getYx_token(),
                    result.getData().getUserInfo_tw().getYx_accid());
            AppUMS.initNickName(this, false, result.getData().getUserInfo_tw().getNickName(), result.getData().getUserInfo_tw().getAccount());
            AppUMS.accordinglyRole(this, true, result.getData().getUserInfo_tw().getFace(), result.getData().getUserInfo_tw().getUserType());
            finish();
        } else
        {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    /**
     * 用户登录成功
     *
     * @param result
     */
    @Override
    public void loginSuccess(LoginBean result)
    {
        SVProgressHUD.dismiss(this);
        // Same sequence as the social handlers, with these differences: the user comes from
        // getUser; initSP and AppUMS.initNickName get the password-login flags (false and true
        // where the social handlers pass true and false); and accordinglyRole receives the
        // nickname where they pass the face.
        if (result.getCode() == 0)
        {
            userId = String.valueOf(result.getData().getUser().getId());
            saveUserInfo(String.valueOf(result.getData().getUser().getUserType()));
            UpdateUserInfoUtil.initSP(false, this, String.valueOf(result.getData().getUser().getUserType())
                    , String.valueOf(result.getData().getUser().getId())
                    , String.valueOf(result.getData().getUser().getNickName())
                    , String.valueOf(result.getData().getUser().getAccount())
                    , String.valueOf(result.getData().getUser().getFace())
                    , String.valueOf(result.getData().getUser().getYx_accid())
                    , String.valueOf(result.getData().getUser().getYx_token())
                    , String.valueOf(result.getData().getUser().getStatus())
                    , String.valueOf(result.getData().getUser().getCompName())
                    , String.valueOf(result.getData().getUser().getRecharge_discount())
                    , String.valueOf(result.getData().getUser().getParentId())
                    , String.valueOf(result.getData().getUser().getUrl())
                    , String.valueOf(result.getData().getUser().getIsSetPayPwd())
                    , String.valueOf(result.getData().getUser().getRealName())
                    , String.valueOf(result.getData().getUser().getIsNewUser())
                    , String.valueOf(result.getData().getUser().getSex())
                    , result.getData().getUser().getAreaCode()
            );
            UpdateUserInfoUtil.IMLogin(this, result.getData().getUser().getNickName(),
                    result.getData().getUser().getFace(),
                    result.getData().getUser().getYx_token(),
                    result.getData().getUser().getYx_accid());
            AppUMS.initNickName(this, true, result.getData().getUser().getNickName(), result.getData().getUser().getAccount());
            AppUMS.accordinglyRole(this, false, result.getData().getUser().getNickName(), result.getData().getUser().getUserType());
            finish();
        } else
        {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }

    }

    @Override
    public void registerSuccess(RegisterBean result)
    {

    }

    /**
     * 忘记密码--接口成功需要做的处理
     *
     * @param result
     */
    @Override
    public void forgetPasswordSuccess(ResultBean result)
    {

    }

    @Override
    public void onFailure(String failedMessage)
    {
        // Skipped once the activity is finishing, for example after a success handler called
        // finish(), so no network notice appears over a closing screen.
        if (!isFinishing())
        {
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(LoginActivity.this);
        }
    }

    /**
     * 实例化FB
     */
    private void initFaceBook()
    {
        // The SDK is initialised before the callback manager is created and one callback is
        // registered on the LoginManager singleton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>()
                {
                    @Override
                    public void onSuccess(LoginResult loginResult)
                    {
                        // The token is kept before the profile request. The HUD is dismissed here,
                        // so it is already off while the Graph request runs.
                        mToken = loginResult.getAccessToken().getToken();
                        SVProgressHUD.dismiss(LoginActivity.this);
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback()
                                {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response)
                                    {
                                        // A null object, for example after a failed Graph request,
                                        // leaves the fields unchanged and the presenter uncalled.
                                        if (object != null)
                                        {
                                            mOpenId = object.optString("id");
                                            mNickName = object.optString("name");
                                            mSex = object.optString("gender");
                                            mEmail = object.optString("email");
                                            // The picture URL sits under picture.data.url in the
                                            // Graph response.
                                            String url = object.optJSONObject("picture").optJSONObject("data").optString("url");
                                            mHeader = url;
                                            mLanguage = object.optString("locale");
                                            mPresenter.facebookLogin();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // Many fields are requested, but only id, name, gender, email, picture and
                        // locale are read in the callback.
                        parameters.putString("fields",
                                "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel()
                    {
                        // Cancel and error both just dismiss the HUD, with no message.
                        SVProgressHUD.dismiss(LoginActivity.this);
                    }

                    @Override
                    public void onError(FacebookException e)
                    {
                        SVProgressHUD.dismiss(LoginActivity.this);
                    }
                });
    }



    /**
     * 非普通用户登录时，置为下班并解散房间
     */
    private void saveUserInfo(String userType)
    {
        // userType "0" is the ordinary user and triggers nothing. Any other value, for example
        // "2", calls work() and then cleanRoom() on the exit presenter.
        if (!userType.equals("0"))
        {
            mExitPresenter.work();
            //退出房间
            mExitPresenter.cleanRoom();
        }

    }

    @Override
    public String getUserId_2()
    {
        // Null until a success handler has run; afterwards it holds that login's user id.
        return userId;
    }

    @Override
    public String getIsOnLine()
    {
        // Constant "off", whatever the user's actual state.
        return "off";
    }

    /**
     * 翻译官退出，上下班状态改变--成功做的处理
     *
     * @param result
     */
    @Override
    public void serviceStatusSuccess(ResultBean result)
    {
        // Only logs the outcome; neither code changes the UI or any field.
        if (result.getCode() == 0)
        {
            L.e("翻译官退出，上下班状态改变成功，置为off", "----成功----");
        } else
        {
            L.e("翻译官退出，上下班状态改变失败，置为off", "----失败----");
        }

    }

    /**
     * 房主房间解散，退出登陆--成功做的处理
     *
     * @param result
     */
    @Override
    public void cleanRoomSuccess(ResultBean result)
    {
        // Like serviceStatusSuccess, it logs success for code 0 and failure otherwise.
        if (result.getCode() == 0)
        {
            L.e("房主房间解散，房主房间解散成功", "----成功----");
        } else
        {
            L.e("房主房间解散，房主房间解散失败", "----失败----");
        }

    }

    @Override
    public void exitLoginSuccess(ResultBean result)
    {

    }
}
