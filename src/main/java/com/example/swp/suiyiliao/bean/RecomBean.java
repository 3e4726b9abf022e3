package com.example.swp.suiyiliao.bean;

import java.util.List;

/**
 * Response for recommended entries. No field has a setter or constructor, so values only arrive by
 * reflection. Until then, code is 0 and the object fields are null.
 */
public class RecomBean {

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
         * Returned as the stored list, not a copy, so changes made through it show in this bean.
         * Null when absent.
         */
        private List<RecomCompsBean> recomComps;

        public List<RecomCompsBean> getRecomComps() {
            return recomComps;
        }

        public static class RecomCompsBean {

            private String yx_accid;
            private String face;
            private String compName;
            private String compNameEn;
            private String compMsg;
            private String tags;
            private String tagsName;
            /**
             * nativeLang is one NativeLangBean with only id and name. Each langsList entry is a
             * LangsListBean with more fields, and the two types are not interchangeable.
             */
            private NativeLangBean nativeLang;
            private List<LangsListBean> langsList;

            public String getYx_accid() {
                return yx_accid;
            }

            public String getFace() {
                return face;
            }

            public String getCompName() {
                return compName;
            }

            public String getCompNameEn() {
                return compNameEn;
            }

            public String getCompMsg() {
                return compMsg;
            }

            public String getTags() {
                return tags;
            }

            public String getTagsName() {
                return tagsName;
            }

            public NativeLangBean getNativeLang() {
                return nativeLang;
            }

            public List<LangsListBean> getLangsList() {
                return langsList;
            }

            public static class NativeLangBean {

                /**
                 * id is an int, so a missing id reads as 0, not null.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class LangsListBean {

                private int id;
                private String name;
                /**
                 * isShow, pid and sort are ints and read 0 when absent.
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

                public String getName() {
                    return name;
                }

                public int getIsShow() {
                    return isShow;
                }

                public int getPid() {
                    return pid;
                }

                public int getSort() {
                    return sort;
                }

                public String getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
