package com.example.swp.suiyiliao.bean;

import java.util.List;

public class TransactionRecordBean {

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

        private List<QbChargeCostLogBean> qbChargeCostLog;

        public List<QbChargeCostLogBean> getQbChargeCostLog() {
            return qbChargeCostLog;
        }

        /**
         * Every field, including num and time, is a String. Parse num before arithmetic and allow
         * for null.
         */
        public static class QbChargeCostLogBean {

            private String type;
            private String descc;
            private String num;
            private String time;

            public String getType() {
                return type;
            }

            public String getDescc() {
                return descc;
            }

            public String getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
