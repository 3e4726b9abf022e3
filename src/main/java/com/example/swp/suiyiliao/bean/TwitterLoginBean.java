package com.example.swp.suiyiliao.bean;

public class TwitterLoginBean {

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
        private LoginBean.DataBean.UserBean userInfo_tw;

        /**
         * Any change to LoginBean.DataBean.UserBean changes the shape of this response as well.
         */
        public LoginBean.DataBean.UserBean getUserInfo_tw() {
            return userInfo_tw;
        }
    }
}
