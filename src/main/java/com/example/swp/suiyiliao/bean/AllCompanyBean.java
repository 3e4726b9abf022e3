/*
 * Holds a response with a numeric code, a text message and a DataBean wrapping a list of company
 * entries. Each CompanysBean is a flat record of text fields, such as names, product, content,
 * tags and a video link, plus two int ids. Unlike the task beans, none of these classes implements
 * Serializable, so they cannot go through Java serialization. Each getter returns what its setter
 * last stored, with no checks.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class AllCompanyBean {

    /**
     * Reads as 0 when never set, the int default.
     */
    private int code;
    /**
     * Stays null until set, and its company list can be null as well, so getData().getCompanys()
     * needs a null check at both levels.
     */
    private DataBean data;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, with no copy. A null list and an empty list stay
         * distinct states, because nothing here turns one into the other.
         */
        private List<CompanysBean> companys;

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public void setCompanys(List<CompanysBean> companys) {
            this.companys = companys;
        }

        public static class CompanysBean {

            private String accid;
            private String compName;
            private String compNameEn;
            private String compProduct;
            private String compContent;
            private String compMsg;
            private String face;
            private String sbTag;
            /**
             * tags and sbTag are plain Strings. Any splitting into separate tags is left to the
             * callers.
             */
            private String tags;
            private String videoUrl;
            /**
             * countryId and userId are ints, so an absent value reads as 0 rather than null.
             */
            private int countryId;
            private int userId;

            public String getCompNameEn() {
                return compNameEn;
            }

            public void setCompNameEn(String compNameEn) {
                this.compNameEn = compNameEn;
            }

            public String getCompMsg() {
                return compMsg;
            }

            public void setCompMsg(String compMsg) {
                this.compMsg = compMsg;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getCountryId() {
                return countryId;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
            }

            public String getCompProduct() {
                return compProduct;
            }

            public void setCompProduct(String compProduct) {
                this.compProduct = compProduct;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getSbTag() {
                return sbTag;
            }

            public void setSbTag(String sbTag) {
                this.sbTag = sbTag;
            }

            public String getCompContent() {
                return compContent;
            }

            public void setCompContent(String compContent) {
                this.compContent = compContent;
            }
        }
    }
}
