/*
 * Turns a Unix timestamp in seconds, passed as a string, into a short relative time label for
 * display. changeDate converts the timestamp to a Date, formats it as "yyyy-MM-dd HH:mm:ss" and
 * hands that text to checkdate. checkdate measures the seconds from that moment to now and picks a
 * seconds, minutes or hours label, a yesterday or day-before label with the time, or a
 * month-day-time label.
 */
package com.example.swp.suiyiliao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtils {
    public static String changeDate(String after_Date) {
        // The argument must be a decimal number of seconds; it is multiplied by 1000 because Date
        // expects milliseconds, and non-numeric text throws NumberFormatException.
        Date in_Date = new Date(Long.parseLong(after_Date) * 1000);
        long time_now = System.currentTimeMillis();
        Date now_Date = new Date(time_now);
        int day = 0;
        if(now_Date.getYear() == in_Date.getYear() && now_Date.getMonth() == in_Date.getMonth()){
            day = now_Date.getDate() - in_Date.getDate();
        }else{
            day = (int) ((time_now - Long.parseLong(after_Date) * 1000) / (1000 * 60 * 60 * 24));
        }
        long betweentime = (time_now - Long.parseLong(after_Date) * 1000) / 1000;
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strData = dateformat.format(in_Date);

        String data_return = null;
        try {
            data_return = checkdate(day, strData, betweentime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The longest label checkdate builds, "MM-dd HH:mm", is exactly 11 characters, so
        // substring(0, 11) leaves every built label unchanged.
        if (data_return.length() > 10) {
            data_return = data_return.substring(0, 11);
        }
        return data_return;
    }

    public static String checkdate(int judgedate, String datetime, double betweentime) throws ParseException {
        String timeStart = datetime;
        //以下是用来计算2个时间段的总秒数的
        Date now = new Date();
        SimpleDateFormat beginparse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = beginparse.parse(timeStart);
        long between = (now.getTime() - begin.getTime()) / 1000;//除以1000是为了转换成秒
        // Whole days elapsed, rounded toward zero; a span under 86400 seconds stays on case 0 even
        // across midnight, so 23:00 yesterday seen at 01:00 is 7200 seconds and reads "2小时前".
        int Temp_Date = (int) (between / 86400.0);
        //超过一天时按日期（不含时分秒）重新计算天数差
        if (Temp_Date > 0) {
            String day1 = datetime.substring(0, 10);
            SimpleDateFormat day1parse = new SimpleDateFormat("yyyy-MM-dd");
            Date de_day1 = day1parse.parse(day1);
            SimpleDateFormat now2parse = new SimpleDateFormat("yyyy-MM-dd");
            Date de_day2 = now2parse.parse(now2parse.format(now));

            // Calendar-day difference from the two dates at midnight, so 23:59 two days ago seen
            // at 00:01 counts as 2 days.
            Temp_Date = (int) ((de_day2.getTime() - de_day1.getTime()) / 1000 / 86400);
        }
        String dateTemp2 = null;
        switch (Temp_Date) {
            case 0:
                if (between < 60) {
                    //刚刚
                    int testtime = (int) Math.round(between * 1.0);
                    // A timestamp up to a minute in the future gives zero or negative seconds,
                    // which are shown as 1 second.
                    if (testtime < 1) {
                        testtime = 1;
                    }
                    dateTemp2 = Integer.toString(testtime) + "秒钟前";
                } else if (between / 60.0 < 60) {
                    //几分钟前
                    int testtime = (int) Math.round(between / 60.0);
                    dateTemp2 = Integer.toString(testtime) + "分钟前";
                } else {
                    //多少小时前
                    int testtime = (int) Math.round(between / 3600.0);
                    dateTemp2 = Integer.toString(testtime) + "小时前";
                }
                break;
            case 1:
                dateTemp2 = "昨天" + datetime.substring(11, 16);
                break;
            case 2:
                dateTemp2 = "前天" + datetime.substring(11, 16);
                break;
            default:
                dateTemp2 = datetime.substring(5, 16);
                break;
        }
        return dateTemp2;
    }
}
