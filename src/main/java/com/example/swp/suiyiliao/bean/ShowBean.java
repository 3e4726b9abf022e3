package com.example.swp.suiyiliao.bean;

import java.util.List;

public class ShowBean {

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

        private List<HotRoomTypesBean> hotRoomTypes;

        public List<HotRoomTypesBean> getHotRoomTypes() {
            return hotRoomTypes;
        }

        /**
         * Also the base of SearchCountryBean.DataBean.DictsListBean, so fields added or renamed
         * here change that type too.
         */
        public static class HotRoomTypesBean {

            private int id;
            private String name;
            private String name_en;
            private String title;
            private String value;
            /**
             * isShow is an int, so an absent value reads as 0.
             */
            private int isShow;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public int getIsShow() {
                return isShow;
            }
        }

        public static class HotRoomsBean {

            private String rName;
            private String nickName;
            private String face;
            private String language;
            /**
             * number and totalNumber read 0 when absent.
             */
            private int number;
            private int totalNumber;
            /**
             * createTime is a long, so values beyond int range fit. Other beans keep createTime as
             * a String.
             */
            private long createTime;

            public String getRName() {
                return rName;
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
