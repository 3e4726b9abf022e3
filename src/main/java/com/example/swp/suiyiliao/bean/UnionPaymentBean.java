package com.example.swp.suiyiliao.bean;

public class UnionPaymentBean {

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

    /**
     * tn and result are both Strings and null when absent.
     */
    public static class DataBean {

        private String tn;
        private String result;

        public String getTn() {
            return tn;
        }

        public String getResult() {
            return result;
        }
    }
}
