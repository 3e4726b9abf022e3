package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * Fields have no setters, so they keep their defaults (0 or null) unless filled by reflection.
 */
public class CommentListBean {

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

        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * One comment. star is a string, so parse it before any numeric use, and expect null if it
         * is missing.
         */
        public static class CommentsBean {

            private String nickName;
            private String face;
            private String comment;
            private String star;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getComment() {
                return comment;
            }

            public String getStar() {
                return star;
            }
        }
    }
}
