package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SearchCountryBean {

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
         * Entries take all their fields from ShowBean.DataBean.HotRoomTypesBean. Changing that
         * class changes this list's shape too.
         */
        private List<DictsListBean> dictsList;

        public List<DictsListBean> getDictsList() {
            return dictsList;
        }

        /**
         * 与秀场首页的热门地区同一结构
         */
        public static class DictsListBean extends ShowBean.DataBean.HotRoomTypesBean {
        }
    }
}
