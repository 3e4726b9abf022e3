/*
 * Holds a translation-task response as plain mutable objects. An int code and a text string sit
 * beside a DataBean, which carries a count and a list of TransTasksListBean entries, one per task.
 * Every getter returns the field as last set and every setter stores its argument unchanged, so
 * callers fill each level before walking code, then data, then transTasksList, then an entry. All
 * three classes implement Serializable, so a whole TransBean can go through Java serialization
 * provided the list instance it holds is serializable too.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 翻译获取数据
 */

public class TransBean implements Serializable {

    /**
     * Primitive int, so it reads 0 both when set to 0 and when never set; this class alone cannot
     * tell those cases apart.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getTransTasksList() throws a NullPointerException on a
     * bean whose payload was never set.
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
     * Payload level; its count and its list are set separately and neither is derived from the
     * other.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored on its own: nothing here ties it to transTasksList.size(), so a count of 10 can
         * sit beside a list of 3 entries, and an unset count reads 0 even when the list has items.
         */
        private int transTasksListCount;
        private List<TransTasksListBean> transTasksList;

        public int getTransTasksListCount() {
            return transTasksListCount;
        }

        public void setTransTasksListCount(int transTasksListCount) {
            this.transTasksListCount = transTasksListCount;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds to or removes from the
         * returned list changes this bean's contents.
         */
        public List<TransTasksListBean> getTransTasksList() {
            return transTasksList;
        }

        /**
         * Keeps the caller's list without copying; later changes made through that list show up in
         * getTransTasksList, and passing null makes the getter return null.
         */
        public void setTransTasksList(List<TransTasksListBean> transTasksList) {
            this.transTasksList = transTasksList;
        }

        /**
         * One task entry with both languages given as id, name and code, plus publishing details,
         * prices, status and type. Prices mix types: pubPrice is an int, while costOrderPrice and
         * transRebatePrice are Strings that need parsing before any arithmetic.
         */
        public static class TransTasksListBean implements Serializable {

            private String compTime;
            private String costOrderPrice;
            private String face;
            private String fromLangEn;
            /**
             * Language ids are primitive ints that read 0 when unset, while the matching name and
             * code Strings read null.
             */
            private int fromLangId;
            private String fromLangName;
            private String pubAccid;
            private String pubContent;
            private String pubDateTime;
            private int pubId;
            private String pubName;
            private int pubPrice;
            private String pubTitle;
            private String pubUrl;
            private String pubUrl_slt;
            private String sex;
            private String status;
            /**
             * Its accessors are getTId and setTId, so JavaBeans introspection reports the property
             * as TId, not tId; code that binds by property name must use that spelling.
             */
            private int tId;
            private String toLangEn;
            private int toLangId;
            private String toLangName;
            private int transId;
            private String transRebatePrice;
            private String type;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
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
