package com.example.swp.suiyiliao.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 生成随机编号（用作音频房间名）
 */
public class RandomNumberGenerator {

    /**
     * 当前时间(yyyyMMddHHmmss) + 4位随机数
     */
    public static String generateNumber2() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // The result is 14 time digits plus 4 random digits padded with zeros, for example 7
        // becomes "0007". Two calls in the same second can repeat only through those four digits.
        return time + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }
}
