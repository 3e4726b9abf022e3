package com.example.swp.suiyiliao.bean;

public class CertificateBean {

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
         * imageAttrs is a single String, returned as is with no parsing here.
         */
        private String imageAttrs;

        public String getImageAttrs() {
            return imageAttrs;
        }
    }
}
