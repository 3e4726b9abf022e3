package com.example.swp.suiyiliao.bean;

import java.util.List;

public class EnterpriseUserOrderBean {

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
     * Elements inherit every field from MyOrderListBean, so a change there changes this list's
     * shape too.
     */
    public static class DataBean {

        private List<AdminOrderListBean> adminOrderList;

        public List<AdminOrderListBean> getAdminOrderList() {
            return adminOrderList;
        }

        /**
         * 与个人订单列表的订单同一结构
         */
        public static class AdminOrderListBean extends PersonalUserOrderBean.DataBean.MyOrderListBean {
        }
    }
}
