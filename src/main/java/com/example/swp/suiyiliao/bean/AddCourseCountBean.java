package com.example.swp.suiyiliao.bean;

/**
 * There are no accessors, so code and text can be reached only by reflection.
 */
public class AddCourseCountBean {

    private int code;
    private String text;
}
