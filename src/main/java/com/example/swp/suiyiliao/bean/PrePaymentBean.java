package com.example.swp.suiyiliao.bean;

public class PrePaymentBean {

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

        private OnlineChargePrePayOrderBean onlineChargePrePayOrder;

        public OnlineChargePrePayOrderBean getOnlineChargePrePayOrder() {
            return onlineChargePrePayOrder;
        }

        public static class OnlineChargePrePayOrderBean {

            /**
             * Only the order id is exposed. It reads 0 when unset, so check code first.
             */
            private int oId;

            public int getOId() {
                return oId;
            }
        }
    }
}
