package com.zz.microanswer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 解析Chat Time
     *
     * @param time
     * @return
     */
    public static String parseChatTime(String time) {
        // time is epoch milliseconds as a decimal string; Long.valueOf throws on anything else.
        long fotmatTime = Long.valueOf(time);

        // Calendar days between the message and now in the default time zone: a gap of 2 is
        // shown as weekday with a 24-hour clock. A gap of 1 gets the "昨天 " prefix.
        int num = (int) (localDayIndex(System.currentTimeMillis()) - localDayIndex(fotmatTime));

        String formatType = "";
        if (num > 1 && num < 6) {
            //近五天
            formatType = "E HH:mm";
        } else if (num == 1) {
            //昨天
            formatType = "HH:mm";
        } else if (num == 0) {
            //今天
            formatType = "HH:mm";
        } else {
            //很久前
            formatType = "yyyy年MM月dd日 HH:mm";
        }

        // Formats in the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        String returnTime = formatter.format(new Date(fotmatTime));
        if (num == 1) {
            returnTime = "昨天 " + returnTime;
        }

        return returnTime;
    }

    private static long localDayIndex(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        long local = millis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        long day = local / 86400000L;
        return (local % 86400000L < 0) ? day - 1 : day;
    }
}
