package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * The outer bean and DataBean are read-only, while each user entry also has setters.
 */
public class AllUserBean {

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

        private List<UserListBean> userList;

        /**
         * Returns null if the field was never filled; there is no empty-list default.
         */
        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {

            /**
             * id defaults to 0 until setId is called.
             */
            private int id;
            private String account;
            private String face;
            private String nickName;
            /**
             * yx_accid and yx_token are stored as given, with no checks.
             */
            private String yx_accid;
            private String yx_token;

            public void setId(int id) {
                this.id = id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
            }
        }
    }
}
