package com.example.swp.suiyiliao.bean;

import java.util.List;

public class TeacherInfoBean {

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
         * userMsg and courses are null when absent. courses is returned as stored.
         */
        private UserMsgBean userMsg;
        private List<CoursesBean> courses;

        public UserMsgBean getUserMsg() {
            return userMsg;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public static class UserMsgBean {

            private String nickName;
            private String face;
            private String descrip;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getDescrip() {
                return descrip;
            }
        }

        /**
         * Differs from SingleCourseBean.DataBean.CoursesBean by height, a String, and number, an
         * int.
         */
        public static class CoursesBean {

            private int id;
            private String course_title;
            private String cover_video;
            private String height;
            /**
             * number reads 0 when absent.
             */
            private int number;

            public int getId() {
                return id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCover_video() {
                return cover_video;
            }

            public String getHeight() {
                return height;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
