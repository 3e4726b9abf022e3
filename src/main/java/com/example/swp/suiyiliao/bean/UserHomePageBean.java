package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class UserHomePageBean {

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

        private ResultMapBean resultMap;
        private List<MySelfcoursesBean> mySelfcourses;
        /**
         * Both course lists are returned as stored and are null when absent.
         */
        private List<SubscriptionCoursesBean> subscriptionCourses;

        public ResultMapBean getResultMap() {
            return resultMap;
        }

        public List<MySelfcoursesBean> getMySelfcourses() {
            return mySelfcourses;
        }

        public List<SubscriptionCoursesBean> getSubscriptionCourses() {
            return subscriptionCourses;
        }

        public static class ResultMapBean {

            private String nickName;
            private String face;
            private String descrip;
            /**
             * attentions and fans are Strings. Parse them before arithmetic.
             */
            private String attentions;
            private String fans;

            public String getNickName() {
                return nickName;
            }

            public String getFace() {
                return face;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getAttentions() {
                return attentions;
            }

            public String getFans() {
                return fans;
            }
        }

        /**
         * Serializable on its own. As a static nested class it does not need DataBean, which is
         * not Serializable.
         */
        public static class MySelfcoursesBean implements Serializable {

            private int id;
            private String course_title;
            private String cover_video;

            public int getId() {
                return id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCover_video() {
                return cover_video;
            }
        }

        /**
         * Has the same fields as MySelfcoursesBean but is a distinct type, so a list of one cannot
         * be assigned to the other.
         */
        public static class SubscriptionCoursesBean implements Serializable {

            private int id;
            private String course_title;
            private String cover_video;

            public int getId() {
                return id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCover_video() {
                return cover_video;
            }
        }
    }
}
