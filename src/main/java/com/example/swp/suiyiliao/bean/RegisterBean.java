package com.example.swp.suiyiliao.bean;

/**
 * Holds only code and text. With nothing set, code is 0 and text null.
 */
public class RegisterBean {

    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
