/*
 * Carries a response as code and text plus a DataBean that holds a list of MyAttentionListBean
 * rows, each with attention, faceAttention, mark and nickNameAttention as Strings. Every class is
 * a plain mutable holder: fields start null or 0, getters return them unchanged, and setters
 * overwrite them with no check. Its shape matches FanListBean with the row fields renamed, and
 * neither class refers to the other.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class FollowListBean {

    private int code;
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {
        /**
         * Null until setMyAttentionList runs; no count field accompanies it, so the list's own
         * size is the only length available.
         */
        private List<MyAttentionListBean> myAttentionList;

        public List<MyAttentionListBean> getMyAttentionList() {
            return myAttentionList;
        }

        public void setMyAttentionList(List<MyAttentionListBean> myAttentionList) {
            this.myAttentionList = myAttentionList;
        }

        public static class MyAttentionListBean {

            /**
             * Field order here differs from the order of the accessors below; Java ties each
             * getter to its field by name, not position.
             */
            private String attention;
            private String faceAttention;
            private String mark;
            private String nickNameAttention;

            public String getFaceAttention() {
                return faceAttention;
            }

            public void setFaceAttention(String faceAttention) {
                this.faceAttention = faceAttention;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getNickNameAttention() {
                return nickNameAttention;
            }

            public void setNickNameAttention(String nickNameAttention) {
                this.nickNameAttention = nickNameAttention;
            }

            public String getAttention() {
                return attention;
            }

            public void setAttention(String attention) {
                this.attention = attention;
            }
        }
    }
}
