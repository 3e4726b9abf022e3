/*
 * Holds the string key used for the count of completed tasks.
 */
package com.example.swp.suiyiliao.library.windowmanager.util;

public class Constants_LM {
    /**
     * 完成任务个数
     */
    public static final String OBTAIN_NUMBER = "daytask_obtain_number";
}
