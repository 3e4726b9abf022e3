package com.example.swp.suiyiliao.bean;

import java.util.List;

public class PersonalUserOrderBean {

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

        private List<MyOrderListBean> myOrderList;

        public List<MyOrderListBean> getMyOrderList() {
            return myOrderList;
        }

        /**
         * Order entry, also the base of EnterpriseUserOrderBean's list element. Changing fields
         * here changes both.
         */
        public static class MyOrderListBean {

            /**
             * oId and pubId are ints. Every other field is a string.
             */
            private int oId;
            private String orderNo;
            private int pubId;
            private String transAccid;
            private String nickName;
            private String face;
            private String orderDesc;
            /**
             * createTime and costTime are strings here, unlike the long createTime in
             * QueryRoomBean.
             */
            private String createTime;
            private String costTime;
            /**
             * All price fields, discount and redPacket are strings. Parse them before any
             * arithmetic, and expect null when unset.
             */
            private String orderPrice;
            private String costOrderPrice;
            private String transRebatePrice;
            private String discount;
            private String redPacket;
            /**
             * isNeedPwdFlag, payStatus and isAssess are string flags, not booleans.
             */
            private String isNeedPwdFlag;
            private String payStatus;
            private String isAssess;

            public int getOId() {
                return oId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getPubId() {
                return pubId;
            }

            public String getTransAccid() {
                return transAccid;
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

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getCostOrderPrice() {
                return costOrderPrice;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public String getDiscount() {
                return discount;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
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
