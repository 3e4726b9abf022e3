/*
 * Runs account entry through LoginModelImpl: phone login, registration, password change, and
 * third-party logins for QQ, WeChat, Facebook and Twitter. Every method pulls its credentials from
 * the view at call time and passes them to the model by position. Success goes to a view method
 * specific to that flow, while all failures share onFailure with a flow-specific prefix. Because
 * arguments are positional, the order of the getters in each call has to match the model's
 * parameter order.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ILoginModel;
import com.example.swp.suiyiliao.imodel.Impl.LoginModelImpl;
import com.example.swp.suiyiliao.iviews.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {
    private Context context;
    private Handler handler;

    private LoginModelImpl loginModel;

    public LoginPresenter(Context context) {
        loginModel=new LoginModelImpl();
        this.context = context;
        handler=new Handler();
    }

    public void login(){
        // Only phone and password are sent; no validation happens here, so empty fields reach the
        // model unchanged.
        loginModel.login(mMvpView.getPhone(), mMvpView.getPassword(), new ILoginModel.OnLogin() {
            @Override
            public void onLoginSuccess(LoginBean bean) {
                mMvpView.loginSuccess(bean);
            }

            @Override
            public void onLoginFailed(Exception e) {
                mMvpView.onFailure("登录失败"+e.toString());
            }
        });
    }

    public void register(){
        // Registration sends the view's global roaming value as a third argument, after phone and
        // password.
        loginModel.register(mMvpView.getPhone(), mMvpView.getPassword(), mMvpView.getGlobalRoaming(), new ILoginModel.onRegister() {
            @Override
            public void onRegisterSuccess(RegisterBean bean) {
                mMvpView.registerSuccess(bean);
            }

            @Override
            public void onRegisterFailed(Exception e) {
                mMvpView.onFailure("注册失败"+e.toString());
            }
        });
    }

    public void forgetPassword(){
        // Uses the same phone and password getters, in the same order, as login. The result
        // arrives as a plain ResultBean.
        loginModel.forgetPassword(mMvpView.getPhone(), mMvpView.getPassword(), new ILoginModel.OnForgetPassword() {
            @Override
            public void onForgetPasswordSuccess(ResultBean bean) {
                mMvpView.forgetPasswordSuccess(bean);
            }

            @Override
            public void onForgetPasswordFailed(Exception e) {
                mMvpView.onFailure("修改密码失败"+e.toString());
            }
        });
    }

    public void qQLogin(){
        // Of the third-party flows, only QQ also sends getType(), placed after token and openId.
        loginModel.qQLogin(mMvpView.getToken(), mMvpView.getOpenId(), mMvpView.getType(), new ILoginModel.onQQLogin() {
            @Override
            public void onQQLoginSuccess(QQLoginBean bean) {
                mMvpView.qQLoginSuccess(bean);
            }

            @Override
            public void onQQLoginFailed(Exception e) {
                mMvpView.onFailure("QQ登录失败"+e.toString());
            }
        });
    }

    public void weChatLogin(){
        // WeChat sends only token and openId.
        loginModel.weChatLogin(mMvpView.getToken(), mMvpView.getOpenId(), new ILoginModel.onWeChatLogin() {
            @Override
            public void onWeChatLoginSuccess(WeChatLoginBean bean) {
                mMvpView.weChatLoginSuccess(bean);
            }

            @Override
            public void onWeChatLoginFailed(Exception e) {
                mMvpView.onFailure("微信登录失败"+e.toString());
            }
        });
    }

    public void facebookLogin(){
        // Facebook sends the widest set of values, in this order: token, openId, nickname, sex,
        // header, language and email.
        loginModel.facebookLogin(mMvpView.getToken(), mMvpView.getOpenId(), mMvpView.getNickName(), mMvpView.getSex(), mMvpView.getHeader(), mMvpView.getLanguage(), mMvpView.getEmail(), new ILoginModel.OnFacebookLogin() {
            @Override
            public void onFacebookLoginSuccess(FacebookLoginBean bean) {
                mMvpView.facebookLoginSuccess(bean);
            }

            @Override
            public void onFacebookLoginFailed(Exception e) {
                mMvpView.onFailure("facebook登录失败"+e.toString());
            }
        });
    }

    public void twitterLogin(){
        // Twitter sends token, openId, nickname and header, leaving out the sex, language and
        // email that the Facebook call includes.
        loginModel.twitterLogin(mMvpView.getToken(), mMvpView.getOpenId(), mMvpView.getNickName(), mMvpView.getHeader(), new ILoginModel.OnTwitterLogin() {
            @Override
            public void onTwitterLoginSuccess(TwitterLoginBean bean) {
                mMvpView.twitterLoginSuccess(bean);
            }

            @Override
            public void onTwitterLoginFailed(Exception e) {
                mMvpView.onFailure("twitter登录失败"+e.toString());
            }
        });
    }

}
