package com.example.swp.suiyiliao.database.dao;

/**
 * 企业成员
 */
public class RulePersonnelBen {
    /**
     * Plain data holder. Every field is a string, starts as null and is stored as given; the
     * setters check nothing.
     */
    private String id;
    private String name;
    private String nickName;
    // 手机号
    private String phone;
    // 头像
    private String tupian;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }
}
