/*
 * Carries a response as code and text plus a DataBean whose list field is named
 * myAttentionListNoPage; its rows keep attention, faceAttention and nickNameAttention like
 * FollowListBean rows but drop mark and add inRoom. Every class is a plain mutable holder whose
 * setters overwrite fields with no check and whose fields start null or 0. Reaching a row means
 * calling getData() and then getMyAttentionListNoPage(), each of which returns null until set.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class FollowListNoPageBean {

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
         * The setter keeps the List reference it is given, so later edits to that list through any
         * other reference show up here.
         */
        private List<MyAttentionListNoPageBean> myAttentionListNoPage;

        public List<MyAttentionListNoPageBean> getMyAttentionListNoPage() {
            return myAttentionListNoPage;
        }

        public void setMyAttentionListNoPage(List<MyAttentionListNoPageBean> myAttentionListNoPage) {
            this.myAttentionListNoPage = myAttentionListNoPage;
        }

        public static class MyAttentionListNoPageBean {

            private String attention;
            private String faceAttention;
            private String nickNameAttention;
            /**
             * A String rather than a boolean, so callers compare it as text; null means the key
             * was never set.
             */
            private String inRoom;

            public String getInRoom() {
                return inRoom;
            }

            public void setInRoom(String inRoom) {
                this.inRoom = inRoom;
            }

            public String getFaceAttention() {
                return faceAttention;
            }

            public void setFaceAttention(String faceAttention) {
                this.faceAttention = faceAttention;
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
