package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class CommonBean {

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

        /**
         * Serializable so an entry can be passed on as a whole. selected is not transient, so the
         * local selection travels with it.
         */
        public static class DictsListBean implements Serializable {

            private int id;
            private String name;
            private String name_en;
            private String title;
            private String value;
            /**
             * isShowProvince is a string flag, not a boolean.
             */
            private String isShowProvince;
            /**
             * Local state only. It starts false and changes only through setSelected.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getIsShowProvince() {
                return isShowProvince;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
