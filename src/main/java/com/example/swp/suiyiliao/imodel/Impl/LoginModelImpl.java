/*
 * Sends the account requests, which are password login, password reset, registration and four
 * token-based logins, as form POSTs to endpoints from Constant. Every public method follows the
 * same path: it builds the form and runs it asynchronously with an anonymous subclass of a
 * matching abstract callback. That callback logs the raw JSON and parses it with Gson into its
 * bean type. The anonymous part then forwards the bean to the listener's success method, or the
 * exception to its failure method. The callbacks hold no fields, so each call is independent of
 * the others and the calls may come in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.imodel.ILoginModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc：
 * 登录
 */

public class LoginModelImpl implements ILoginModel {

    @Override
    public void login(String phone, String password, final OnLogin onLogin) {
        OkHttpUtils
                .post()
                .url(Constant.LOGIN)
                .addParams("account", phone)
                .addParams("password", password)
                .build()
                .execute(new Login() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onLogin.onLoginFailed(e);
                    }

                    @Override
                    public void onResponse(LoginBean response, int id) {
                        onLogin.onLoginSuccess(response);
                    }
                });
    }

    @Override
    public void forgetPassword(String phone, String password, final OnForgetPassword onForgetPassword) {
        OkHttpUtils
                .post()
                .url(Constant.FORGET_PASSWORD)
                .addParams("account", phone)
                .addParams("password", password)
                .build()
                .execute(new ForgetPassword() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onForgetPassword.onForgetPasswordFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onForgetPassword.onForgetPasswordSuccess(response);
                    }
                });
    }

    @Override
    public void register(String phone, String password, String globalRoaming, final onRegister onRegister) {
        OkHttpUtils
                .post()
                .url(Constant.REGISTER)
                .addParams("account", phone)
                .addParams("password", password)
                .addParams("areaCode", globalRoaming)
                .build()
                .execute(new Register() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onRegister.onRegisterFailed(e);
                    }

                    @Override
                    public void onResponse(RegisterBean response, int id) {
                        onRegister.onRegisterSuccess(response);
                    }
                });
    }

    @Override
    public void qQLogin(String token, String openId, String type, final onQQLogin onQQLogin) {
        OkHttpUtils
                .post()
                .url(Constant.QQ_LOGIN)
                .addParams("accessToken", token)
                .addParams("openId", openId)
                .addParams("type", type)
                .build()
                .execute(new QQLogin() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQQLogin.onQQLoginFailed(e);
                    }

                    @Override
                    public void onResponse(QQLoginBean response, int id) {
                        onQQLogin.onQQLoginSuccess(response);
                    }
                });
    }

    @Override
    public void weChatLogin(String token, String openId, final onWeChatLogin onWeChatLogin) {
        OkHttpUtils
                .post()
                .url(Constant.WE_CHAT_LOGIN)
                .addParams("accessToken", token)
                .addParams("openId", openId)
                .build()
                .execute(new WeChatLogin() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onWeChatLogin.onWeChatLoginFailed(e);
                    }

                    @Override
                    public void onResponse(WeChatLoginBean response, int id) {
                        onWeChatLogin.onWeChatLoginSuccess(response);
                    }
                });
    }

    @Override
    public void facebookLogin(String token, String openId, String nickName, String sex, String header, String language, String email, final OnFacebookLogin onFacebookLogin) {
        OkHttpUtils
                .post()
                .url(Constant.FACEBOOK_LOGIN)
                .addParams("accessToken", token)
                .addParams("openId", openId)
                .addParams("nickName", nickName)
                .addParams("sex", sex)
                .addParams("face", header)
                .addParams("country", language)
                .addParams("email", email)
                .build()
                .execute(new FacebookLogin() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onFacebookLogin.onFacebookLoginFailed(e);
                    }

                    @Override
                    public void onResponse(FacebookLoginBean response, int id) {
                        onFacebookLogin.onFacebookLoginSuccess(response);
                    }
                });
    }

    @Override
    public void twitterLogin(String token, String openId, String nickName, String header, final OnTwitterLogin onTwitterLogin) {
        OkHttpUtils
                .post()
                .url(Constant.TWITTER_LOGIN)
                .addParams("accessToken", token)
                .addParams("openId", openId)
                .addParams("nickName", nickName)
                .addParams("face", header)
                .build()
                .execute(new TwitterLogin() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTwitterLogin.onTwitterLoginFailed(e);
                    }

                    @Override
                    public void onResponse(TwitterLoginBean response, int id) {
                        onTwitterLogin.onTwitterLoginSuccess(response);
                    }
                });
    }

    /**
     * 登录
     */
    abstract class Login extends Callback<LoginBean> {

        @Override
        public LoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("Login=" + json);
            LoginBean result = new Gson().fromJson(json, LoginBean.class);
            return result;
        }
    }

    /**
     * 注册
     */
    abstract class Register extends Callback<RegisterBean> {

        @Override
        public RegisterBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("ForgetPassword=" + json);
            RegisterBean result = new Gson().fromJson(json, RegisterBean.class);
            return result;
        }
    }

    /**
     * 忘记密码
     */
    abstract class ForgetPassword extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("ForgetPassword=" + json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * qq登录
     */
    abstract class QQLogin extends Callback<QQLoginBean> {
        @Override
        public QQLoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("QQLogin=" + json);
            QQLoginBean result = new Gson().fromJson(json, QQLoginBean.class);
            return result;
        }
    }

    /**
     * 微信登录
     */
    abstract class WeChatLogin extends Callback<WeChatLoginBean> {
        @Override
        public WeChatLoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("WeChatLogin=" + json);
            WeChatLoginBean result = new Gson().fromJson(json, WeChatLoginBean.class);
            return result;
        }
    }

    /**
     * facebook登录
     */
    abstract class FacebookLogin extends Callback<FacebookLoginBean> {
        @Override
        public FacebookLoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("FacebookLogin=" + json);
            FacebookLoginBean result = new Gson().fromJson(json, FacebookLoginBean.class);
            return result;
        }
    }

    /**
     * twitter登录
     */
    abstract class TwitterLogin extends Callback<TwitterLoginBean> {
        @Override
        public TwitterLoginBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("TwitterLogin=" + json);
            TwitterLoginBean result = new Gson().fromJson(json, TwitterLoginBean.class);
            return result;
        }
    }
}
