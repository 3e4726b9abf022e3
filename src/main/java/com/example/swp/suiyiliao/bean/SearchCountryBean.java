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

        private List<DictsListBean> dictsList;

        public List<DictsListBean> getDictsList() {
            return dictsList;
        }

        public static class DictsListBean {

            private int id;
            private String name;
            private String name_en;
            private String title;
            private String value;
            private int isShow;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public int getIsShow() {
                return isShow;
            }
        }
    }
}
