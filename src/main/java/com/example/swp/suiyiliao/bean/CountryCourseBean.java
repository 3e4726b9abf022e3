package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * Response for a course list. data and courses may be null if not filled.
 */
public class CountryCourseBean {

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

        private List<CoursesBean> courses;

        public List<CoursesBean> getCourses() {
            return courses;
        }

        /**
         * Course entry. id and number are ints that stay 0 when unset, while style is free text.
         */
        public static class CoursesBean {

            private int id;
            private String course_title;
            private String cover_video;
            private int number;
            private String style;

            public int getId() {
                return id;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCover_video() {
                return cover_video;
            }

            public int getNumber() {
                return number;
            }

            public String getStyle() {
                return style;
            }
        }
    }
}
