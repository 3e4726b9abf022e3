package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * There is no getter for text, so only code and data can be read.
 */
public class CarouselPictureBean {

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

        private List<DictsListBean> dictsList;

        /**
         * Returns null if never filled; each entry exposes name, title and value as read-only
         * strings.
         */
        public List<DictsListBean> getDictsList() {
            return dictsList;
        }

        public static class DictsListBean {

            private String name;
            private String title;
            private String value;

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
