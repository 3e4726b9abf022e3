package com.example.swp.suiyiliao.bean;

/**
 * Only the message text is exposed.
 */
public class GlobalCodeBean {

    private int code;
    private String text;

    public String getText() {
        return text;
    }
}
