package com.example.swp.suiyiliao.bean;

/**
 * This holder is read-only with no setters, so its values can only be filled by reflection.
 */
public class AlipayPaymentBean {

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

        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
