package com.example.swp.suiyiliao.bean;

public class TaskSendBean {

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

        private PrePayOrderInfoBean prePayOrderInfo;

        public PrePayOrderInfoBean getPrePayOrderInfo() {
            return prePayOrderInfo;
        }

        /**
         * Shares the price fields of StopServiceBean.DataBean, but has orderPrice instead of
         * sumPrice and no transUserId. The two are separate types.
         */
        public static class PrePayOrderInfoBean {

            /**
             * oId reads 0 when absent. The price fields below are Strings that need parsing before
             * arithmetic.
             */
            private int oId;
            private String orderPrice;
            private String costOrderPrice;
            private String discount;
            private String redPacket;
            private String isNeedPwdFlag;

            public int getOId() {
                return oId;
            }

            public String getOrderPrice() {
                return orderPrice;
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
}
