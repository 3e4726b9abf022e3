package com.example.swp.suiyiliao.bean;

/**
 * Any nested getter here can return null when that part was never set, so check data and userInfo
 * before chaining getters.
 */
public class UserSwitchBean {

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

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            private String userType;

            public String getUserType() {
                return userType;
            }
        }
    }
}
