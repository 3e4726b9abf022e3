package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * code reads 0 and data null when absent, so check data before reading the list.
 */
public class RedPacketBean {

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

        private List<MyRedBagListBean> myRedBagList;

        public List<MyRedBagListBean> getMyRedBagList() {
            return myRedBagList;
        }

        public static class MyRedBagListBean {

            private String markRedBag;
            /**
             * amount is a String. Callers that compute with it must parse it and allow for null.
             */
            private String amount;
            private String discribe;
            private String activityDuration;

            public String getMarkRedBag() {
                return markRedBag;
            }

            public String getAmount() {
                return amount;
            }

            public String getDiscribe() {
                return discribe;
            }

            public String getActivityDuration() {
                return activityDuration;
            }
        }
    }
}
