/*
 * Carries one error as an integer code plus a message, with negative code constants callers
 * compare against; toString renders both for logging.
 */
package com.fm.openinstall.model;

/**
 * Description：错误
 */
public class Error {
    //错误码
    public static int FAILURE = -1;
    public static int KEY_INVALID = -2;
    public static int NO_USE = -3;
    public static int EXCEPTION = -4;
    public static int DATA_ERROR = -5;
    public static int NETWORK_NULL = -10;
    public static int NOT_INSTALL = -11;
    public static int NOT_LINK = -12;

    private int errorCode;
    private String errorMsg;

    /**
     * Leaves errorCode at 0 and errorMsg null until the setters are called.
     */
    public Error(){}

    public Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // For example, code -2 with message "bad key" gives "code=-2,msg=bad key", and a null
        // message prints as "msg=null".
        return "code="+getErrorCode()+",msg="+getErrorMsg();
    }
}
