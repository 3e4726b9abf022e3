package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

public class CountryVideoBean {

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
     * Aggregate page data: introduction, native language, language list, companies, rooms and
     * flags. Any object or list field may be null if not filled.
     */
    public static class DataBean {

        private CountryIntroductionBean countryIntroduction;
        private NativeLangBean nativeLang;
        private List<LangsBean> langs;
        private List<CompanysBean> companys;
        private List<ResultRoomesBean> resultRoomes;
        private String province;
        /**
         * isShowRoom and share are strings, not booleans.
         */
        private String isShowRoom;
        private String share;

        public CountryIntroductionBean getCountryIntroduction() {
            return countryIntroduction;
        }

        public NativeLangBean getNativeLang() {
            return nativeLang;
        }

        public List<LangsBean> getLangs() {
            return langs;
        }

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public List<ResultRoomesBean> getResultRoomes() {
            return resultRoomes;
        }

        public String getProvince() {
            return province;
        }

        public String getIsShowRoom() {
            return isShowRoom;
        }

        public String getShare() {
            return share;
        }

        public static class CountryIntroductionBean {

            private String title;
            private String introduction;
            private String country_image_url;
            private String lang_title;
            private String lang_image_url;

            public String getTitle() {
                return title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getCountry_image_url() {
                return country_image_url;
            }

            public String getLang_title() {
                return lang_title;
            }

            public String getLang_image_url() {
                return lang_image_url;
            }
        }

        /**
         * Serializable, like LangsBean, so both can be passed on as a whole.
         */
        public static class NativeLangBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Serializable and settable, so instances can also be built locally, not only read from a
         * response.
         */
        public static class LangsBean implements Serializable {

            private int id;
            private String name;
            /**
             * isShow, pid and sort are ints and default to 0 when unset.
             */
            private int isShow;
            private int pid;
            private int sort;
            private String status;
            private String title;
            private String type;
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Company entry. tags and sbTag are plain strings with no parsing here.
         */
        public static class CompanysBean {

            private String accid;
            private String face;
            private String compName;
            private String compMsg;
            private String tags;
            private String sbTag;

            public String getAccid() {
                return accid;
            }

            public String getFace() {
                return face;
            }

            public String getCompName() {
                return compName;
            }

            public String getCompMsg() {
                return compMsg;
            }

            public String getTags() {
                return tags;
            }

            public String getSbTag() {
                return sbTag;
            }
        }

        /**
         * 与房间列表的房间同一结构
         */
        public static class ResultRoomesBean extends QueryRoomBean.DataBean.RoomListBean {
        }

        /**
         * Same three text fields as CoursesBean, but without id and number.
         */
        public static class ResultCoursesBean {

            private String course_title;
            private String cover_video;
            private String style;

            public String getCourse_title() {
                return course_title;
            }

            public String getCover_video() {
                return cover_video;
            }

            public String getStyle() {
                return style;
            }
        }
    }
}
