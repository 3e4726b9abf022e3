package com.example.swp.suiyiliao.bean;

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

        private UserInfo_wxBean userInfo_wx;

        public UserInfo_wxBean getUserInfo_wx() {
            return userInfo_wx;
        }

        public static class UserInfo_wxBean {

            private String account;
            private String areaCode;
            private String compName;
            private String face;
            private int id;
            private String isNewUser;
            private String isSetPayPwd;
            private String nickName;
            private int parentId;
            private String realName;
            private String recharge_discount;
            private String sex;
            private String status;
            private String url;
            private String userType;
            private String yx_accid;
            private String yx_token;

            public String getAccount() {
                return account;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public String getCompName() {
                return compName;
            }

            public String getFace() {
                return face;
            }

            public int getId() {
                return id;
            }

            public String getIsNewUser() {
                return isNewUser;
            }

            public String getIsSetPayPwd() {
                return isSetPayPwd;
            }

            public String getNickName() {
                return nickName;
            }

            public int getParentId() {
                return parentId;
            }

            public String getRealName() {
                return realName;
            }

            public String getRecharge_discount() {
                return recharge_discount;
            }

            public String getSex() {
                return sex;
            }

            public String getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

            public String getUserType() {
                return userType;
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
