package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SearchUserBean {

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
         * Holds a list despite the singular name. Null when absent, and returned as stored.
         */
        private List<UserInfoBean> userInfo;

        public List<UserInfoBean> getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {

            /**
             * id is an int and reads 0 when missing.
             */
            private int id;
            private String account;
            private String face;
            private String nickName;
            /**
             * yx_accid and yx_token are read-only Strings, null when absent.
             */
            private String yx_accid;
            private String yx_token;

            public int getId() {
                return id;
            }

            public String getAccount() {
                return account;
            }

            public String getFace() {
                return face;
            }

            public String getNickName() {
                return nickName;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public String getYx_token() {
                return yx_token;
            }
        }
    }
}
