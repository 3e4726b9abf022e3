package com.example.swp.suiyiliao.bean;

public class TaskImagesBean {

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
     * pubUrl and pubUrl_slt are separate Strings, and either may be null.
     */
    public static class DataBean {

        private String pubUrl;
        private String pubUrl_slt;

        public String getPubUrl() {
            return pubUrl;
        }

        public String getPubUrl_slt() {
            return pubUrl_slt;
        }
    }
}
