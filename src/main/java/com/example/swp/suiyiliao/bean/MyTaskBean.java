/*
 * Models a nested, serializable data tree with three levels. The outer object holds a numeric
 * code, a text and a data object. The data object carries a stored count next to a list of task
 * entries. Each entry keeps languages, publisher details, status and prices as strings, ints and
 * doubles. Nothing here computes or checks values: callers fill the tree through setters and read
 * it back through getters. All three classes implement Serializable, so the whole tree can pass
 * through Java serialization as one object.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer level, where code and text sit beside data. Data is null until setData is called, so
 * readers must check it before walking into the nested list.
 */
public class MyTaskBean implements Serializable{

    private DataBean data;
    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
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

    /**
     * Middle level; as a static nested class it needs no outer MyTaskBean instance and can be
     * created on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored separately from myTasksList, and nothing here keeps it equal to the list's size.
         * A list of 3 entries can sit next to a count of 0 if only the list was set.
         */
        private int myTasksListCount;
        /**
         * Java serialization of this bean succeeds only if the List object assigned here is itself
         * serializable, as ArrayList is. The reference is stored and returned as given.
         */
        private List<MyTasksListBean> myTasksList;

        public int getMyTasksListCount() {
            return myTasksListCount;
        }

        public void setMyTasksListCount(int myTasksListCount) {
            this.myTasksListCount = myTasksListCount;
        }

        public List<MyTasksListBean> getMyTasksList() {
            return myTasksList;
        }

        public void setMyTasksList(List<MyTasksListBean> myTasksList) {
            this.myTasksList = myTasksList;
        }

        /**
         * One task entry. Its int and double fields default to 0 and its String fields to null
         * when left unset.
         */
        public static class MyTasksListBean implements Serializable{

            private String fromLangEn;//发布者语言
            private String toLangEn;
            private String sex;
            private String redPacket;
            private String pubContent;
            private String face;
            private int toLangId;
            private String pubUrl;
            private String pubDateTime;
            private String status;
            /**
             * The accessors are getTId/setTId. JavaBeans introspection keeps a name whose first
             * two letters are capitals unchanged, so tools going through it see the property as
             * TId, not tId.
             */
            private int tId;
            private String pubTitle;
            private String transRebatePrice;
            private String pubName;
            private String compTime;
            private String type;
            private String fromLangName;
            private String discount;
            private String pubUrl_slt;
            private String toLangName;
            private int pubId;
            private int transId;
            private String isNeedPwdFlag;
            private int fromLangId;
            private String orderPrice;
            /**
             * Held as a double, while orderPrice, transRebatePrice and discount above are kept as
             * strings.
             */
            private double pubPrice;
            private double costOrderPrice;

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

            public String getTransAccid() {
                return transAccid;
            }

            public void setTransAccid(String transAccid) {
                this.transAccid = transAccid;
            }

            /**
             * Declared between accessors; field position has no effect in Java, so this field
             * behaves like the ones listed above.
             */
            private String transAccid;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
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

            public double getCostOrderPrice() {
                return costOrderPrice;
            }

            /**
             * Takes an int although the field is a double, and Java widens the value. Passing 12
             * stores 12.0, so values set through this method are always whole numbers.
             */
            public void setCostOrderPrice(int costOrderPrice) {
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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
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

            public String getIsNeedPwdFlag() {
                return isNeedPwdFlag;
            }

            public void setIsNeedPwdFlag(String isNeedPwdFlag) {
                this.isNeedPwdFlag = isNeedPwdFlag;
            }

            public int getFromLangId() {
                return fromLangId;
            }

            public void setFromLangId(int fromLangId) {
                this.fromLangId = fromLangId;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public double getPubPrice() {
                return pubPrice;
            }

            /**
             * Same pattern as setCostOrderPrice: an int argument widened into the double pubPrice.
             */
            public void setPubPrice(int pubPrice) {
                this.pubPrice = pubPrice;
            }
        }
    }
}
