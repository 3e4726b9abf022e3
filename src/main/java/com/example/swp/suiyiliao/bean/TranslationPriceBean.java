package com.example.swp.suiyiliao.bean;

public class TranslationPriceBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * price is a String. Parse it before use and allow for null.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
