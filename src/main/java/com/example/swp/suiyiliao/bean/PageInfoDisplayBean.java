package com.example.swp.suiyiliao.bean;

public class PageInfoDisplayBean {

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

        private int finishedOrder;
        /**
         * missedOrder and star are strings while the other counts are ints. Parse them before
         * comparing or adding.
         */
        private String missedOrder;
        private String star;
        /**
         * sort is an int and reads 0 when unset.
         */
        private int sort;
        private int totalOrder;

        public int getFinishedOrder() {
            return finishedOrder;
        }

        public String getMissedOrder() {
            return missedOrder;
        }

        public String getStar() {
            return star;
        }

        public int getSort() {
            return sort;
        }

        public int getTotalOrder() {
            return totalOrder;
        }
    }
}
