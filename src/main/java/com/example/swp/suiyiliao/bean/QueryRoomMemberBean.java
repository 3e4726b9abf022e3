package com.example.swp.suiyiliao.bean;

import java.util.List;

public class QueryRoomMemberBean {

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

        private List<RoomMemberBean> roomMember;

        public List<RoomMemberBean> getRoomMember() {
            return roomMember;
        }

        public static class RoomMemberBean {

            /**
             * userId is a string here, while RoomListBean.userId is an int. Convert before
             * comparing.
             */
            private String userId;
            private String yx_accid;
            private String nickName;
            private String face;
            /**
             * type and speakStatus are strings, so compare them as text. Null when unset.
             */
            private String type;
            private String speakStatus;

            public String getUserId() {
                return userId;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getType() {
                return type;
            }

            public String getSpeakStatus() {
                return speakStatus;
            }
        }
    }
}
