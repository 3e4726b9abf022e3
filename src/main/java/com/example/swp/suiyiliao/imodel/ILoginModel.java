/*
 * Declares the account entry operations: password login, registration with a code, password
 * recovery with a code, and four third-party logins. Each has a nested callback whose success
 * method gets its own bean type, except forgetPassword, which reuses ResultBean. All four
 * third-party logins take an openid and a type string and differ in the extra profile fields they
 * forward.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.FacebookLoginBean;
import com.example.swp.suiyiliao.bean.LoginBean;
import com.example.swp.suiyiliao.bean.QQLoginBean;
import com.example.swp.suiyiliao.bean.RegisterBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TwitterLoginBean;
import com.example.swp.suiyiliao.bean.WeChatLoginBean;

public interface ILoginModel {

    /*登录*/
    public interface OnLogin{
        void onLoginSuccess(LoginBean loginBean);
        void onLoginFailed(Exception e);
    }

    /*注册*/
    public interface onRegister{
        /**
         * Some callback interfaces here start with a lower-case on (onRegister, onQQLogin,
         * onWeChatLogin). Because register names its parameter the same as its type,
         * implementations should reference the type carefully.
         */
        void onRegisterSuccess(RegisterBean registerBean);
        void onRegisterFailed(Exception e);
    }

    /*忘记密码*/
    public interface OnForgetPassword{
        void onForgetPasswordSuccess(ResultBean resultBean);
        void onForgetPasswordFailed(Exception e);
    }

    /*QQ登录*/
    public interface onQQLogin{
        /**
         * qQLogin sends a token with openid and type, whereas weChatLogin sends only openid and
         * type.
         */
        void onQQLoginSuccess(QQLoginBean qqLoginBean);
        void onQQLoginFailed(Exception e);
    }

    /*微信登录*/
    public interface onWeChatLogin{
        void onWeChatLoginSuccess(WeChatLoginBean weChatLoginBean);
        void onWeChatLoginFailed(Exception e);
    }

    /*facebook登录*/
    public interface OnFacebookLogin{
        /**
         * facebookLogin forwards five profile strings after openid and type, and twitterLogin
         * forwards two, name and logoUrl.
         */
        void onFacebookLoginSuccess(FacebookLoginBean facebookLoginBean);
        void onFacebookLoginFailed(Exception e);
    }

    /*twitter登录*/
    public interface OnTwitterLogin{
        void onTwitterLoginSuccess(TwitterLoginBean twitterLoginBean);
        void onTwitterLoginFailed(Exception e);
    }

    /*登录*/
    void login(String userName, String password, OnLogin onLogin);

    /*注册*/
    void register(String userName, String passwd, String code, onRegister onRegister);

    /*忘记密码*/
    void forgetPassword(String userName,String code,OnForgetPassword onForgetPassword);

    /*QQ登录*/
    void qQLogin(String openid, String type, String token, onQQLogin onQQLogin);

    /*微信登录*/
    void weChatLogin(String openid, String type,onWeChatLogin onWeChatLogin);

    /*facebook登录*/
    void facebookLogin(String openid, String type,String chineseName,String englishName,String userSex,String userName,String logoUrl,OnFacebookLogin onFacebookLogin);

    /*twitter登录*/
    void twitterLogin(String openid, String type,String name,String logoUrl, OnTwitterLogin onTwitterLogin);
}
