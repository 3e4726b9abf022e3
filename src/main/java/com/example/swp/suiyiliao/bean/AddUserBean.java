package com.example.swp.suiyiliao.bean;

/**
 * Plain holder of a header and a name; no field is checked or derived.
 */
public class AddUserBean {

    private String header;
    private String name;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
