package com.example.swp.suiyiliao.bean;

public class WeChatPaymentBean {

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
         * All four values are Strings, timestamp included. Each is null when it was never set.
         */
        private String prepay_id;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
