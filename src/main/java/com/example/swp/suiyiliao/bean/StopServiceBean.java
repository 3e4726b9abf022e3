package com.example.swp.suiyiliao.bean;

public class StopServiceBean {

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
         * oId and transUserId are ints and read 0 when absent.
         */
        private int oId;
        private int transUserId;
        /**
         * sumPrice, costOrderPrice, discount and redPacket are Strings. Parse them before
         * arithmetic and allow for null.
         */
        private String sumPrice;
        private String costOrderPrice;
        private String discount;
        private String redPacket;
        private String isNeedPwdFlag;

        public int getOId() {
            return oId;
        }

        public int getTransUserId() {
            return transUserId;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public String getCostOrderPrice() {
            return costOrderPrice;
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
    }
}
