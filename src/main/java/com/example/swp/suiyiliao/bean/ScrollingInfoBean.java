package com.example.swp.suiyiliao.bean;

import java.util.List;

public class ScrollingInfoBean {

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
         * Returned as stored, not copied. Null when the response has no data.
         */
        private List<QueryAllPublishTarnsBean> queryAllPublishTarns;

        public List<QueryAllPublishTarnsBean> getQueryAllPublishTarns() {
            return queryAllPublishTarns;
        }

        public static class QueryAllPublishTarnsBean {

            private String nickName;
            private String face;
            private String discribe;
            /**
             * createTime is a String here, unlike the long createTime in
             * ShowBean.DataBean.HotRoomsBean. It cannot be compared as a number without parsing.
             */
            private String createTime;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getDiscribe() {
                return discribe;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
