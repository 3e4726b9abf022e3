package com.example.swp.suiyiliao.bean;

public class H5ShareBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DictBean dict;

        public DictBean getDict() {
            return dict;
        }

        public static class DictBean {

            /**
             * isShow is an int here, unlike the string flags in other beans. It reads 0 when
             * unset.
             */
            private int isShow;

            public int getIsShow() {
                return isShow;
            }
        }
    }
}
