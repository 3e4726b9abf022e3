/*
 * Holds a task list result. The outer object pairs an int code and text with a DataBean, which
 * carries a task count and a list of TasksListBean entries. Each entry groups language ids and
 * names, publish details, prices and account fields, and every accessor reads or writes only its
 * own field. Writing a whole result through Java serialization also needs the list object stored
 * in tasksList to be Serializable, as ArrayList is.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the task list response. The outer class, DataBean and TasksListBean all implement
 * Serializable.
 */
public class TaskBarBean implements Serializable {

    /**
     * A primitive int, so an unset code reads 0.
     */
    private int code;
    /**
     * Null until setData is called, so reach for getTasksList only after checking it.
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
     * None of the three classes declares a serialVersionUID, so the runtime works one out from
     * each class's shape. Any field change makes copies serialized before it fail to read back.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as given and never compared with tasksList.size(), so the two can differ; a count
         * of 25 can sit beside a list of 10 entries. Code that needs the number of entries
         * actually held should use the list size.
         */
        private int tasksListCount;
        private List<TasksListBean> tasksList;

        public int getTasksListCount() {
            return tasksListCount;
        }

        public void setTasksListCount(int tasksListCount) {
            this.tasksListCount = tasksListCount;
        }

        /**
         * Returns the stored list reference, not a copy, so edits through it change this DataBean.
         */
        public List<TasksListBean> getTasksList() {
            return tasksList;
        }

        public void setTasksList(List<TasksListBean> tasksList) {
            this.tasksList = tasksList;
        }

        public static class TasksListBean implements Serializable {

            private String userType;
            private String face;
            private String type;
            private String toLangEn;
            /**
             * Language ids are ints here, while TaskSearchBean holds them as Strings. Moving
             * between the two needs String.valueOf or Integer.parseInt, and parseInt throws
             * NumberFormatException on TaskSearchBean's empty default.
             */
            private int fromLangId;
            private int toLangId;
            private String pubName;
            /**
             * costOrderPrice and transRebatePrice are Strings while pubPrice is a double, so
             * arithmetic across them needs parsing first, for example new
             * BigDecimal(costOrderPrice), which throws on null or on text that is not a number.
             */
            private String costOrderPrice;
            private double pubPrice;
            private String sex;
            private String transRebatePrice;
            private String fromLangEn;
            private String status;
            private int pubId;
            private String pubTitle;
            private String fromLangName;
            private String pubDateTime;
            private String yx_accid;
            private int tId;
            private String pubContent;
            private String toLangName;
            private String compTime;
            private String yx_token;
            private String pubUrl_slt;
            private String pubUrl;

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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public Object getPubUrl() {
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

            public String getYx_accid() {
                return yx_accid;
            }

            public void setYx_accid(String yx_accid) {
                this.yx_accid = yx_accid;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Stripping get leaves TId, whose first two letters are upper case, so the JavaBeans
             * property name is TId while the field is tId.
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

            public String getYx_token() {
                return yx_token;
            }

            public void setYx_token(String yx_token) {
                this.yx_token = yx_token;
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

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public Object getPubUrl_slt() {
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

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            /**
             * Returns the double as stored. Turning it straight into text gives forms such as 12.0
             * for a whole amount, so display code has to format it itself.
             */
            public double getPubPrice() {
                return pubPrice;
            }

            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }
        }
    }
}
