package com.example.swp.suiyiliao.utils.pay;

/**
 * 解析支付宝PayTask.pay返回的结果，格式：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                // Takes the text between the first "={" and the last "}"; with no resultStatus
                // item the status stays null.
                resultStatus = item.substring(item.indexOf("={") + 2, item.lastIndexOf("}"));
            }
        }
    }

    /**
     * 9000 支付成功，8000 处理中，6001 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
