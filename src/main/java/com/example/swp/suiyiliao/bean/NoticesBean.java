package com.example.swp.suiyiliao.bean;

import java.util.List;

public class NoticesBean {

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
         * Notices are plain strings. The list itself may be null when not filled.
         */
        private List<String> noticeList;

        public List<String> getNoticeList() {
            return noticeList;
        }
    }
}
