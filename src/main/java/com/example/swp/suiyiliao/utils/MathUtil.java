package com.example.swp.suiyiliao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示用的数字工具
 */
public class MathUtil {

    /**
     * 整数去掉".0"，例如 20.0 显示 "20"，20.5 显示 "20.5"
     */
    public static String doubleTrans(double num) {
        // Infinity equals its own rint, so the infinity check keeps it from printing as
        // Long.MAX_VALUE.
        if (num == Math.rint(num) && !Double.isInfinite(num)) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * 四舍五入保留scale位小数
     */
    public static double round(Double value, int scale) {
        // Going through Double.toString rounds 2.675 to 2.68 rather than 2.67; a null value
        // throws.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
