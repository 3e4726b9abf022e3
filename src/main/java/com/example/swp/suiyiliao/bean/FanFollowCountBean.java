package com.example.swp.suiyiliao.bean;

public class FanFollowCountBean {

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
         * One string covers both counts. Any splitting or parsing is left to the caller.
         */
        private String attentionAndFansCount;

        public String getAttentionAndFansCount() {
            return attentionAndFansCount;
        }
    }
}
