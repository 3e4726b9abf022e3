package com.example.swp.suiyiliao.bean;

public class CreateRoomBean {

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

        /**
         * roomId and room.userId are ints, so a missing value reads as 0 rather than null. Check
         * code before relying on them.
         */
        private int roomId;
        private RoomBean room;

        public int getRoomId() {
            return roomId;
        }

        public RoomBean getRoom() {
            return room;
        }

        public static class RoomBean {

            private int userId;

            public int getUserId() {
                return userId;
            }
        }
    }
}
