/*
 * Holds one response in three nested levels: the outer object keeps a status code and text beside
 * a DataBean, the DataBean keeps a count and a list of TransAdminTasksListBean entries, and each
 * entry is a flat record of Strings and ints. Every class here is a plain mutable holder: fields
 * start at Java defaults (0 or null) and change only through setters, which store what they
 * receive without checks. No method calls another, so the parts can be set or read in any order.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose fields line up with a JSON body of the form code, data, text. It
 * implements Serializable, as do the nested DataBean and its list elements.
 */
public class EnterpriseBean implements Serializable{

    /**
     * Stays 0 until setCode runs, so a body that lacks this key can't be told apart from one that
     * sends 0.
     */
    private int code;
    /**
     * Null until set; a chained call such as getData().getTransAdminTasksList() throws
     * NullPointerException when this was never filled.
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

    /**
     * Payload of the wrapper. Serializable, like the outer class.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from the list: setting one never changes the other, so for example a count of
         * 25 beside a list of 10 entries is stored as is, and nothing here checks it against
         * transAdminTasksList.size().
         */
        private int transAdminTasksListCount;
        /**
         * The setter keeps the caller's List reference, so later changes to that list show through
         * the getter; Java serialization of the whole bean also needs this List implementation to
         * be Serializable, as ArrayList is.
         */
        private List<TransAdminTasksListBean> transAdminTasksList;

        public int getTransAdminTasksListCount() {
            return transAdminTasksListCount;
        }

        public void setTransAdminTasksListCount(int transAdminTasksListCount) {
            this.transAdminTasksListCount = transAdminTasksListCount;
        }

        public List<TransAdminTasksListBean> getTransAdminTasksList() {
            return transAdminTasksList;
        }

        public void setTransAdminTasksList(List<TransAdminTasksListBean> transAdminTasksList) {
            this.transAdminTasksList = transAdminTasksList;
        }

        /**
         * Static nested, so an entry can be built without an outer instance; it holds one row of
         * the list in DataBean.
         */
        public static class TransAdminTasksListBean implements Serializable {

            /**
             * The from* and to* fields come in matching sets (En, Name, Id); each is set on its
             * own, so nothing here keeps an id and its names in step.
             */
            private String fromLangEn;
            private String pubContent;
            private String face;
            private int toLangId;
            private String pubUrl;
            /**
             * pubDateTime and compTime stay raw Strings; no parsing happens in this class, so
             * their format is whatever the setter was given.
             */
            private String pubDateTime;
            private String status;
            private String pubAccid;
            private int tId;
            private String pubTitle;
            /**
             * transRebatePrice and costOrderPrice are Strings while pubPrice is an int, so callers
             * that compare or add them must parse the Strings first, and a null or non-numeric
             * value fails at that parse, not here.
             */
            private String transRebatePrice;
            private String pubName;
            private String compTime;
            private String costOrderPrice;
            private String type;
            private String fromLangName;
            /**
             * The underscore in pubUrl_slt carries through to its accessors getPubUrl_slt and
             * setPubUrl_slt, so renaming the field alone leaves the accessor names unchanged.
             */
            private String pubUrl_slt;
            private String toLangEn;
            private int pubId;
            private int transId;
            private int fromLangId;
            /**
             * An int, so it holds whole numbers only, unlike the two String price fields that can
             * carry any text.
             */
            private int pubPrice;

            public String getFromLangEn() {
                return fromLangEn;
            }

            public void setFromLangEn(String fromLangEn) {
                this.fromLangEn = fromLangEn;
            }

            public String getToLangEn() {
                return toLangEn;
            }

            public void setToLangEn(String toLangEn) {
                this.toLangEn = toLangEn;
            }

            public String getPubContent() {
                return pubContent;
            }

            public void setPubContent(String pubContent) {
                this.pubContent = pubContent;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public int getToLangId() {
                return toLangId;
            }

            public void setToLangId(int toLangId) {
                this.toLangId = toLangId;
            }

            public String getPubUrl() {
                return pubUrl;
            }

            public void setPubUrl(String pubUrl) {
                this.pubUrl = pubUrl;
            }

            public String getPubDateTime() {
                return pubDateTime;
            }

            public void setPubDateTime(String pubDateTime) {
                this.pubDateTime = pubDateTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPubAccid() {
                return pubAccid;
            }

            public void setPubAccid(String pubAccid) {
                this.pubAccid = pubAccid;
            }

            /**
             * The accessor pair writes the field tId as TId; a tool that maps by field name sees
             * tId, while one that derives names from getters under JavaBeans rules sees TId.
             */
            public int getTId() {
                return tId;
            }

            public void setTId(int tId) {
                this.tId = tId;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public String getTransRebatePrice() {
                return transRebatePrice;
            }

            public void setTransRebatePrice(String transRebatePrice) {
                this.transRebatePrice = transRebatePrice;
            }

            public String getPubName() {
                return pubName;
            }

            public void setPubName(String pubName) {
                this.pubName = pubName;
            }

            public String getCompTime() {
                return compTime;
            }

            public void setCompTime(String compTime) {
                this.compTime = compTime;
            }

            public String getCostOrderPrice() {
                return costOrderPrice;
            }

            public void setCostOrderPrice(String costOrderPrice) {
                this.costOrderPrice = costOrderPrice;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFromLangName() {
                return fromLangName;
            }

            public void setFromLangName(String fromLangName) {
                this.fromLangName = fromLangName;
            }

            public String getPubUrl_slt() {
                return pubUrl_slt;
            }

            public void setPubUrl_slt(String pubUrl_slt) {
                this.pubUrl_slt = pubUrl_slt;
            }

            public String getToLangName() {
                return toLangName;
            }

            public void setToLangName(String toLangName) {
                this.toLangName = toLangName;
            }

            /**
             * Declared after the accessors that use it, which Java allows; it behaves like the
             * other String fields and starts null.
             */
            private String toLangName;

            public int getPubId() {
                return pubId;
            }

            public void setPubId(int pubId) {
                this.pubId = pubId;
            }

            public int getTransId() {
                return transId;
            }

            public void setTransId(int transId) {
                this.transId = transId;
            }

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            public int getPubPrice() {
                return pubPrice;
            }

            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }
        }
    }
}
