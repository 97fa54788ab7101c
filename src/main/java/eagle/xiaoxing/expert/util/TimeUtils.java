/*
 * Time helpers: the current millisecond timestamp as text, a seconds count as clock time, and
 * relative labels or formatted dates for timestamps given in seconds.
 */
package eagle.xiaoxing.expert.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String currentTimestamp() {
        long t = System.currentTimeMillis();
        return String.valueOf(t);
    }

    /**
     * The hour field is dropped below one hour: 3725 s gives h=1, m=2, s=5, so "1:02:05", while
     * 125 s gives "02:05".
     */
    public static String formatDuration(int seconds){
        int h = seconds / 3600;
        int m = (seconds - h * 3600) / 60;
        int s = seconds %60;

        if(h > 0){
            return (h + ":" + String.format("%02d",m) + ":"+String.format("%02d",s));
        }else{
            return (String.format("%02d",m) + ":"+String.format("%02d",s));
        }
    }

    /**
     * timestamp is in seconds; under an hour gives one fixed label, then whole hours, days, 30-day
     * months and 365-day years, each truncated, so 90000 s ago reads as 1 day.
     */
    public static String formatRelativeTime(long timestamp){
        long now = System.currentTimeMillis() / 1000;
        long du = now - timestamp;
        String text;
        if(du < 60*60){
            text = "刚刚发布";
        }else if(du < 60*60*24){
            int hour = (int)(du / (60*60));
            text = hour + "小时前";
        }else if(du < 60*60*24*30){
            int day = (int)(du / (60*60*24));
            text = day + "天前";
        }else if(du < 60*60*24*365){
            int month = (int)(du / (60*60*24*30));
            text = month + "月前";
        }else{
            int year = (int)(du / (60*60*24*365));
            text = year + "年前";
        }
        return text;
    }

    public static String formatTimestamp(long timestamp, String pattern){
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(Long.parseLong(String.valueOf(timestamp*1000))));
    }

}
