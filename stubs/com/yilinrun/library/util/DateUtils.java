// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// splits a duration in milliseconds into two-digit "hour", "minute" and "second" texts.
package com.yilinrun.library.util;

import java.util.HashMap;
import java.util.Locale;

public class DateUtils {

    public static HashMap<String, String> changeData(long time) {
        long seconds = Math.max(0, time) / 1000;
        HashMap<String, String> map = new HashMap<>();
        map.put("hour", String.format(Locale.US, "%02d", seconds / 3600));
        map.put("minute", String.format(Locale.US, "%02d", seconds / 60 % 60));
        map.put("second", String.format(Locale.US, "%02d", seconds % 60));
        return map;
    }
}
