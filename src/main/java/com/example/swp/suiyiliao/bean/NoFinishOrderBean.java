package com.example.swp.suiyiliao.bean;

import java.util.List;

public class NoFinishOrderBean {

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

        private List<UnFinishOrderBean> unFinishOrder;

        public List<UnFinishOrderBean> getUnFinishOrder() {
            return unFinishOrder;
        }

        /**
         * Same shape as OrderNoPayBean.DataBean.UnFinishOrderBean, but a separate type. Neither
         * converts into the other.
         */
        public static class UnFinishOrderBean {

            private int oId;

            public int getOId() {
                return oId;
            }
        }
    }
}
