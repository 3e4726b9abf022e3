package com.example.swp.suiyiliao.bean;

public class ReportUploadBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * url and url_slt are separate Strings, and either may be null on its own.
     */
    public static class DataBean {

        private String url;
        private String url_slt;

        public String getUrl() {
            return url;
        }

        public String getUrl_slt() {
            return url_slt;
        }
    }
}
