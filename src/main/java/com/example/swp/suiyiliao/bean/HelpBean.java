package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class HelpBean {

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

        private List<HelpListBean> helpList;

        public List<HelpListBean> getHelpList() {
            return helpList;
        }

        /**
         * Serializable so an entry can be handed on as a whole. title and content are plain
         * strings and may be null.
         */
        public static class HelpListBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
