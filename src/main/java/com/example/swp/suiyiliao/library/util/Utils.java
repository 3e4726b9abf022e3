/*
 * Holds shared constants: the server base address and an app key.
 */
package com.example.swp.suiyiliao.library.util;

public class Utils {

    public static final String HTTP_SERVER = "http://openlink.cc";

    public static final String APPKEY = "YOUR_APP_KEY";

}
