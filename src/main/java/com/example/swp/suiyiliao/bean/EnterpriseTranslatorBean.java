package com.example.swp.suiyiliao.bean;

import java.util.List;

public class EnterpriseTranslatorBean {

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
     * The list element adds nothing of its own. Every field and getter comes from
     * TranslatorOrderBean.DataBean.TransOrderListBean.
     */
    public static class DataBean {

        private List<TransAdminOrdersListBean> transAdminOrdersList;

        public List<TransAdminOrdersListBean> getTransAdminOrdersList() {
            return transAdminOrdersList;
        }

        /**
         * 与译员订单列表的订单同一结构
         */
        public static class TransAdminOrdersListBean extends TranslatorOrderBean.DataBean.TransOrderListBean {
        }
    }
}
