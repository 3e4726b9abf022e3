/*
 * Reads duration text built from the Chinese units 天 (day), 小时 (hour) and 分钟 (minute), and tells
 * whether the system language is Chinese. isHasDayOrHour classifies a string into a code "0" to
 * "4", which dayHourChange takes to cut out the number before the matching unit. The instance is a
 * lazily created singleton holding no state.
 */
package com.example.swp.suiyiliao.utils;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class WorldUtils {
    private static WorldUtils mInstance;
    private WorldUtils() {

    }
    public static WorldUtils getInstance() {

        if (mInstance == null) {

            synchronized (WorldUtils.class) {

                if (mInstance == null) {

                    mInstance = new WorldUtils();
                }
            }
        }
        return mInstance;
    }
    /**
     * 时间身份
     */
    public static final String W_0 = "0";
    public static final String W_1 = "1";
    public static final String W_2 = "2";
    public static final String W_3 = "3";
    public static final String W_4 = "4";

    /**
     * Checks run in order, so "2天5小时" gives "1", "3天" gives "2", "5小时" gives "3", "10分钟" gives
     * "4", and text with none of the units gives W_0.
     */
    public String isHasDayOrHour(String time) {

        String isHasDayOrHour = W_0;

        if (time.contains("天") && time.contains("小时")) {
            //有天
            isHasDayOrHour = "1";
        } else if (time.contains("天")) {
            isHasDayOrHour = "2";

        } else if (time.contains("小时")) {
            isHasDayOrHour = "3";

        } else if (time.contains("分钟")) {
            isHasDayOrHour = "4";

        }

        return isHasDayOrHour;
    }

    /**
     * Splitting on 天 drops trailing empty parts, so "3天" with type "2" becomes ["3"] and returns
     * "3", while "天" alone yields an empty array and falls back to the whole text; type "1"
     * returns the text unchanged.
     */
    public String dayHourChange(String type, String time) {
        String dayHour = "";
        String[] timeStr1 = time.split("天");
        if (type.equals("1")) {
            dayHour = cleanSpace(time);
        } else if (type.equals("2")) {
            //天数

            if (timeStr1.length > 0) {
                dayHour = cleanSpace(timeStr1[0]);
            } else {
                dayHour = cleanSpace(time);

            }
        } else if (type.equals("3")) {
            //小时
            if (timeStr1.length > 1) {
                //剩下的还有天，小时
                String[] timeStr2 = timeStr1[1].split("小时");
                // With a day part, "2天5小时" splits to ["2", "5小时"] and the hour number "5" is taken
                // from the second part; without one, "5小时" gives "5".
                dayHour = cleanSpace(timeStr2[0]);

            } else if (timeStr1.length > 0 ) {
                //剩下的只有小时
                String[] timeStr3 = timeStr1[0].split("小时");
                dayHour = cleanSpace(timeStr3[0]);
            } else {
                //时间不变
                dayHour = cleanSpace(time);

            }

        } else if (type.equals("4")) {
            //分钟
            String[] timeStr4 = time.split("分钟");
            if (timeStr4.length > 0) {
                dayHour = cleanSpace(timeStr4[0]);
            } else {
                //时间不变
                dayHour = cleanSpace(time);
            }
        } else {
            //时间不变
            dayHour = cleanSpace(time);
        }

        return dayHour;
    }

    /**
     * Returns the word unchanged, so spaces around a number stay in dayHourChange results.
     */
    public String cleanSpace(String word) {
        return word;
    }


    /**
     * On API 24 and above the first entry of the default LocaleList is used, before that the
     * default Locale; only the language code decides, so zh-CN and zh-TW both give true, and
     * localeInfo is only logged.
     */
    public boolean isZh() {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = LocaleList.getDefault();
                locale = localeList.get(0);
            } else {
                locale = Locale.getDefault();
            }
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String localeInfo = language + "-" + country;
            L.e("系统当前语言为=" + localeInfo);
            if (locale.getLanguage().endsWith("zh"))
            {
                return true;
            }
            else
            {
                return false;
            }
    }
}
