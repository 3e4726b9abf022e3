/*
 * Collects credentials and profile fields for password login, registration, password reset and
 * four third-party logins, and receives a result for each. Each third-party login has its own bean
 * type, while password reset returns a plain ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取登陆数据的接口
public interface ILoginView extends MvpView{
    //获取登录所需的数据
    String getPhone();
    String getPassword();
    String getEmail();
    /**
     * Every input is a String, and the interface does not say which getters each login path reads.
     */
    String getOpenId();
    String getHeader();
    String getNickName();
    String getSex();
    String getToken();
    String getType();
    String getGlobalRoaming();
    String getLanguage();

    //密码登录成功
    void loginSuccess(LoginBean loginBean);

    //Twitter登录成功
    void twitterLoginSuccess(TwitterLoginBean twitterLoginBean);

    //忘记密码成功
    void forgetPasswordSuccess(ResultBean resultBean);

    //注册成功
    void registerSuccess(RegisterBean registerBean);

    //微信登录成功
    void weChatLoginSuccess(WeChatLoginBean weChatLoginBean);

    //facebook登录成功
    void facebookLoginSuccess(FacebookLoginBean facebookLoginBean);

    //QQ登录成功
    void qQLoginSuccess(QQLoginBean qqLoginBean);
}
