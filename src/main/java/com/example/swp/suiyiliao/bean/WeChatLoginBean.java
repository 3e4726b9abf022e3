package com.example.swp.suiyiliao.bean;

/**
 * getData() can return null, so check it before calling getUserInfo_wx().
 */
public class WeChatLoginBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public static class DataBean {

        /**
         * 与手机号登录的用户同一结构
         */
        private LoginBean.DataBean.UserBean userInfo_wx;

        /**
         * Returns the phone-login user type, so any change to LoginBean.DataBean.UserBean changes
         * this value too.
         */
        public LoginBean.DataBean.UserBean getUserInfo_wx() {
            return userInfo_wx;
        }
    }
}
