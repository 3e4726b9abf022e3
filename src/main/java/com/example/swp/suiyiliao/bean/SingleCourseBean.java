package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SingleCourseBean {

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

    /**
     * Holds one course object, a course list and counts. Any of them is null when absent.
     */
    public static class DataBean {

        private CourseBean course;
        private List<CoursesBean> courses;
        private CountAndSubscriptionBean countAndSubscription;
        /**
         * courseCount is a String, while countAndSubscription.subscription is an int.
         */
        private String courseCount;
        private String nickName;
        private String descrip;
        /**
         * isComment and watchOrNo are Strings, not booleans, so callers compare text.
         */
        private String isComment;
        private String watchOrNo;

        public CourseBean getCourse() {
            return course;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public CountAndSubscriptionBean getCountAndSubscription() {
            return countAndSubscription;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getIsComment() {
            return isComment;
        }

        public String getWatchOrNo() {
            return watchOrNo;
        }

        public static class CourseBean {

            /**
             * userId and tid are Strings here, while CoursesBean.id is an int.
             */
            private String userId;
            private String tid;
            private String course_title;
            private String course_content;
            private String course_url;
            /**
             * This text belongs to the course and is separate from the response-level text.
             */
            private String text;

            public String getUserId() {
                return userId;
            }

            public String getTid() {
                return tid;
            }

            public String getCourse_title() {
                return course_title;
            }

            public String getCourse_content() {
                return course_content;
            }

            public String getCourse_url() {
                return course_url;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * Distinct from TeacherInfoBean.DataBean.CoursesBean, which also has height and number.
         */
        public static class CoursesBean {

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

        public static class CountAndSubscriptionBean {

            private String count;
            private int subscription;

            public String getCount() {
                return count;
            }

            public int getSubscription() {
                return subscription;
            }
        }
    }
}
