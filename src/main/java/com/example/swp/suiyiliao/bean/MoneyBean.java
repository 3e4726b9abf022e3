/*
 * Holds a response as code and text beside a DataBean of eight String fields, all with plain
 * getters and setters and no logic. Both classes implement Serializable and hold only Strings and
 * an int, so Java serialization needs no further types. Fields start null or 0 and change only
 * through setters.
 */
package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

public class MoneyBean implements Serializable {

    private int code;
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

    public static class DataBean implements  Serializable {

        /**
         * Each of these eight fields is a String, including ones named as flags such as txIsOpen
         * and isVip, so callers compare them as text and must expect null when a value was never
         * set.
         */
        private String nMunWage;
        private String nMunTg;
        private String chargeIsOpen_Android;
        private String txIsOpen;
        private String txIsTues;
        private String isShowRecord;
        private String isVip;
        /**
         * A String, so any arithmetic on this value needs parsing first, and a null or non-numeric
         * value fails at that parse.
         */
        private String userWallet;

        public String getIsShowRecord() {
            return isShowRecord;
        }

        public void setIsShowRecord(String isShowRecord) {
            this.isShowRecord = isShowRecord;
        }

        public String getUserWallet() {
            return userWallet;
        }

        public void setUserWallet(String userWallet) {
            this.userWallet = userWallet;
        }

        /**
         * The accessor keeps the field's lowercase n right after get, as getnMunWage and
         * setnMunWage; renaming them to getNMunWage would change the property name that JavaBeans
         * tools derive.
         */
        public String getnMunWage() {
            return nMunWage;
        }

        public void setnMunWage(String nMunWage) {
            this.nMunWage = nMunWage;
        }

        public String getnMunTg() {
            return nMunTg;
        }

        public void setnMunTg(String nMunTg) {
            this.nMunTg = nMunTg;
        }

        /**
         * The underscore in chargeIsOpen_Android carries into both accessor names unchanged.
         */
        public String getChargeIsOpen_Android() {
            return chargeIsOpen_Android;
        }

        public void setChargeIsOpen_Android(String chargeIsOpen_Android) {
            this.chargeIsOpen_Android = chargeIsOpen_Android;
        }

        public String getTxIsOpen() {
            return txIsOpen;
        }

        public void setTxIsOpen(String txIsOpen) {
            this.txIsOpen = txIsOpen;
        }

        public String getTxIsTues() {
            return txIsTues;
        }

        public void setTxIsTues(String txIsTues) {
            this.txIsTues = txIsTues;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }
}
