package com.example.swp.suiyiliao.bean;

/**
 * No getters, so code and text are reachable only by reflection.
 */
public class HomePageBean {

    private int code;
    private String text;
}
