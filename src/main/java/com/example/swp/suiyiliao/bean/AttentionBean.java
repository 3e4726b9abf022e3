package com.example.swp.suiyiliao.bean;

public class AttentionBean {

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

        private ResultMapBean resultMap;

        public ResultMapBean getResultMap() {
            return resultMap;
        }

        public static class ResultMapBean {

            /**
             * isAttention is a String, not a boolean, so callers compare its text.
             */
            private String isAttention;
            /**
             * createTime is a long and is 0 when never filled.
             */
            private long createTime;

            public String getIsAttention() {
                return isAttention;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
