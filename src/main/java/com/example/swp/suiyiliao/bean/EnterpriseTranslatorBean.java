package com.example.swp.suiyiliao.bean;

import java.util.List;

public class EnterpriseTranslatorBean {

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

        private List<TransAdminOrdersListBean> transAdminOrdersList;

        public List<TransAdminOrdersListBean> getTransAdminOrdersList() {
            return transAdminOrdersList;
        }

        public static class TransAdminOrdersListBean {

            private int oId;
            private String orderNo;
            private int userId;
            private String pubAccid;
            private String nickName;
            private String face;
            private String orderDesc;
            private String createTime;
            private String costTime;
            private String costOrderPrice;
            private String transRebatePrice;
            private String payStatus;
            private String isAssess;

            public int getOId() {
                return oId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getUserId() {
                return userId;
            }

            public String getPubAccid() {
                return pubAccid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getOrderDesc() {
                return orderDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCostTime() {
                return costTime;
            }

            public String getCostOrderPrice() {
                return costOrderPrice;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getIsAssess() {
                return isAssess;
            }
        }
    }
}
