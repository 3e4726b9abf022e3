package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SummerCampDayBean {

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

        private List<ImageAndVideoCountListBean> imageAndVideoCountList;

        public List<ImageAndVideoCountListBean> getImageAndVideoCountList() {
            return imageAndVideoCountList;
        }

        /**
         * imageAndVideoValueCount is a String. Nothing in this class ties it to the size of
         * urls_image.
         */
        public static class ImageAndVideoCountListBean {

            private String date;
            private String imageAndVideoValueCount;
            /**
             * Each entry holds only url_image. The list is null when absent, so check it before
             * iterating.
             */
            private List<UrlsImageBean> urls_image;

            public String getDate() {
                return date;
            }

            public String getImageAndVideoValueCount() {
                return imageAndVideoValueCount;
            }

            public List<UrlsImageBean> getUrls_image() {
                return urls_image;
            }

            public static class UrlsImageBean {

                private String url_image;

                public String getUrl_image() {
                    return url_image;
                }
            }
        }
    }
}
