package com.example.swp.suiyiliao.bean;

public class IsOwnerBean {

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

        /**
         * isRoomOper is an int flag and reads 0 when unset.
         */
        private int isRoomOper;

        public int getIsRoomOper() {
            return isRoomOper;
        }
    }
}
