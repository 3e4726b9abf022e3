package com.example.swp.suiyiliao.bean;

import java.util.List;

public class QueryRoomBean {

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

        private List<RoomListBean> roomList;

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        /**
         * Room entry, also the base of CountryVideoBean's ResultRoomesBean. Changing fields here
         * changes both.
         */
        public static class RoomListBean {

            /**
             * The getter for rId is getRId, with the first letter upper-cased.
             */
            private int rId;
            private String rName;
            private int userId;
            private String nickName;
            private String face;
            private String language;
            /**
             * number and totalNumber are separate ints. Nothing here relates one to the other.
             */
            private int number;
            private int totalNumber;
            /**
             * createTime is a long, unlike the string times in the order beans.
             */
            private long createTime;

            public int getRId() {
                return rId;
            }

            public String getRName() {
                return rName;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getLanguage() {
                return language;
            }

            public int getNumber() {
                return number;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
