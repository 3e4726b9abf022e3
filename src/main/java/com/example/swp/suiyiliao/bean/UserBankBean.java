package com.example.swp.suiyiliao.bean;

import java.io.Serializable;

public class UserBankBean {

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

        private UserBankCardInfoBean userBankCardInfo;

        public UserBankCardInfoBean getUserBankCardInfo() {
            return userBankCardInfo;
        }

        /**
         * Serializable, so every field must stay serializable, and all are Strings now. As a
         * static nested class it serializes without UserBankBean or DataBean, which are not
         * Serializable.
         */
        public static class UserBankCardInfoBean implements Serializable {

            private String cardNo;
            private String openBank;
            private String idCard;
            private String prov;
            private String city;

            public String getCardNo() {
                return cardNo;
            }

            /**
             * Unlike the response fields, these have setters, so the card details can be changed
             * in place after loading.
             */
            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getOpenBank() {
                return openBank;
            }

            public void setOpenBank(String openBank) {
                this.openBank = openBank;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getProv() {
                return prov;
            }

            public void setProv(String prov) {
                this.prov = prov;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
