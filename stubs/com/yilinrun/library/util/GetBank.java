// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// Luhn check of a bank card number and the issuing bank's name from a small table of card BINs.
package com.yilinrun.library.util;

import java.util.HashMap;
import java.util.Map;

public class GetBank {

    // 常见借记卡 BIN（卡号前 6 位）
    private static final Map<String, String> BINS = new HashMap<>();

    static {
        BINS.put("622202", "中国工商银行");
        BINS.put("621226", "中国工商银行");
        BINS.put("622848", "中国农业银行");
        BINS.put("622845", "中国农业银行");
        BINS.put("621700", "中国建设银行");
        BINS.put("436742", "中国建设银行");
        BINS.put("622700", "中国建设银行");
        BINS.put("601382", "中国银行");
        BINS.put("456351", "中国银行");
        BINS.put("621661", "中国银行");
        BINS.put("622260", "交通银行");
        BINS.put("622262", "交通银行");
        BINS.put("622588", "招商银行");
        BINS.put("621483", "招商银行");
        BINS.put("621799", "中国邮政储蓄银行");
        BINS.put("622188", "中国邮政储蓄银行");
        BINS.put("622908", "兴业银行");
        BINS.put("622521", "浦东发展");
    }

    /**
     * Luhn（模 10）校验。
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int d = cardId.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * 按卡号前 6 位查开户行，查不到返回 null。
     */
    public static String getname(String cardId) {
        if (cardId == null || cardId.length() < 6) {
            return null;
        }
        return BINS.get(cardId.substring(0, 6));
    }
}
