package com.example.swp.suiyiliao.bean;

public class CheckTeacherBean {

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
         * isTeacher is text, not a boolean, so compare it as a string and expect null when it is
         * unset.
         */
        private String isTeacher;

        public String getIsTeacher() {
            return isTeacher;
        }
    }
}
