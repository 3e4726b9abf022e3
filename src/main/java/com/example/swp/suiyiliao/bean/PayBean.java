/*
 * Holds one payment option as an id plus two boxed Integer values, set together by the constructor
 * and printed by toString.
 */
package com.example.swp.suiyiliao.bean;

public class PayBean {
    /**
     * These fields have package access, so code in this package can change them without the
     * setters. payName and payPicture may be null; payId cannot.
     */
    int payId;
    Integer payName;
    Integer payPicture;

    public PayBean(int payId, Integer payName, Integer payPicture) {
        this.payId = payId;
        this.payName = payName;
        this.payPicture = payPicture;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public Integer getPayName() {
        return payName;
    }

    public void setPayName(Integer payName) {
        this.payName = payName;
    }

    public Integer getPayPicture() {
        return payPicture;
    }

    public void setPayPicture(Integer payPicture) {
        this.payPicture = payPicture;
    }

    @Override
    public String toString() {
        return "PayBean{" +
                "payId=" + payId +
                ", payName=" + payName +
                ", payPicture=" + payPicture +
                '}';
    }
}
