package com.example.swp.suiyiliao.model;

import java.io.Serializable;

/**
 * 通讯录联系人
 */
public class SortModel implements Serializable {
    /**
     * Every field is a String, so the Serializable object needs no custom handling.
     */
    private String id;
    // 姓名
    private String name;
    // 号码
    private String info;
    private String code;
    // 姓名拼音的首字母
    private String sortLetters;
    /**
     * The check state is kept as a String, not a boolean.
     */
    private String isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
