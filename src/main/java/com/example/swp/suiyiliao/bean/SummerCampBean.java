package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SummerCampBean {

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

        private List<UrlListBean> urlList;

        public List<UrlListBean> getUrlList() {
            return urlList;
        }

        /**
         * All fields are Strings, including createtime and hight. Any numeric use needs parsing
         * and a null check.
         */
        public static class UrlListBean {

            private String nickname;
            private String head_image;
            private String createtime;
            /**
             * url_image and url_video are independent, and either may be null.
             */
            private String url_image;
            private String url_video;
            private String hight;

            public String getNickname() {
                return nickname;
            }

            public String getHead_image() {
                return head_image;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getUrl_image() {
                return url_image;
            }

            public String getUrl_video() {
                return url_video;
            }

            public String getHight() {
                return hight;
            }
        }
    }
}
