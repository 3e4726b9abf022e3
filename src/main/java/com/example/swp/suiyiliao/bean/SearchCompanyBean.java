/*
 * Holds a company search result as an outer object with a numeric code, a text and a data object.
 * The data object's single list holds company entries with ids, names in two forms, face, tags and
 * message strings. Every method only stores or returns a field, and unlike MyTaskBean none of
 * these classes implements Serializable.
 */
package com.example.swp.suiyiliao.bean;

import java.util.List;

public class SearchCompanyBean {

    /**
     * Null until setData is called, and companys inside it is null until set, so readers must
     * check both before iterating.
     */
    private DataBean data;
    private int code;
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

        private List<CompanysBean> companys;

        public List<CompanysBean> getCompanys() {
            return companys;
        }

        public void setCompanys(List<CompanysBean> companys) {
            this.companys = companys;
        }

        /**
         * One company entry. countryId, userId and cId are ints defaulting to 0; the rest are
         * strings defaulting to null.
         */
        public static class CompanysBean {

            private int countryId;
            private String face;
            private String compNameEn;
            private String accid;
            private String tags;

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            private String compName;
            private int userId;
            private String sbTag;
            private int cId;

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

            public String getCompNameEn() {
                return compNameEn;
            }

            public void setCompNameEn(String compNameEn) {
                this.compNameEn = compNameEn;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            /**
             * yx_accid and compMsg, like tags, are declared between accessors. Field position has
             * no effect in Java, so they behave like the fields above.
             */
            private String yx_accid;

            public String getCompMsg() {
                return compMsg;
            }

            public void setCompMsg(String compMsg) {
                this.compMsg = compMsg;
            }

            private String compMsg;

            public String getCompName() {
                return compName;
            }

            public void setCompName(String compName) {
                this.compName = compName;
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

            /**
             * The accessors are getCId/setCId. JavaBeans introspection keeps a name starting with
             * two capitals unchanged, so the property is seen as CId rather than the field name
             * cId.
             */
            public int getCId() {
                return cId;
            }

            public void setCId(int cId) {
                this.cId = cId;
            }
        }
    }
}
