/*
 * Collects four search inputs as Strings that start as empty strings rather than null. toString
 * prints all four in one line.
 */
package com.example.swp.suiyiliao.bean;

public class TaskSearchBean {

    /**
     * Each getter returns a non-null String until a setter is handed null.
     */
    private String keyWords = "";
    private String priceSort = "";
    private String fromLangId = "";
    private String toLangId = "";

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(String priceSort) {
        this.priceSort = priceSort;
    }

    public String getFromLangId() {
        return fromLangId;
    }

    public void setFromLangId(String fromLangId) {
        this.fromLangId = fromLangId;
    }

    public String getToLangId() {
        return toLangId;
    }

    public void setToLangId(String toLangId) {
        this.toLangId = toLangId;
    }

    @Override
    public String toString() {
        // With only setKeyWords("abc") called, this gives TaskSearchBean{keyWords='abc',
        // priceSort='', fromLangId='', toLangId=''}. A field set to null prints as 'null' inside
        // the quotes.
        return "TaskSearchBean{" +
                "keyWords='" + keyWords + '\'' +
                ", priceSort='" + priceSort + '\'' +
                ", fromLangId='" + fromLangId + '\'' +
                ", toLangId='" + toLangId + '\'' +
                '}';
    }
}
