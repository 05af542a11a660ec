/*
 * Static helpers for audio tracks: a synthetic id built from a title, and a clock-style duration
 * string.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import android.text.TextUtils;

public class XimaConstants {

    //用标题为第三方曲目生成负数id，标题为空时返回-1
    public static long generateTrackIdFor3rdTrack(String trackTitle){
        // For example, a title whose hashCode is 5 gives -5; the negation happens in int before
        // widening to long.
        return TextUtils.isEmpty(trackTitle) ? -1 : Math.abs(trackTitle.hashCode())*-1;
    }


    /**
     * 转换成xx:xx的时间，超过一小时为xx:xx:xx
     * @param totalSecond 整个时间总共的秒数。
     */
    public static String convertToMinuteSecond(int totalSecond) {
        // Negative input yields null, and anything above 86400 seconds is capped to the fixed
        // string.
        if (totalSecond < 0){
            return null;
        }
        if (totalSecond > 24*60*60L){
            return "24:00:00";
        }
        // For example, 3725 seconds gives 01:02:05 and 125 gives 02:05. Exactly 86400 passes the
        // cap check and also formats as 24:00:00.
        int H = totalSecond / 3600;
        int MM = (totalSecond % 3600) / 60;
        int SS = totalSecond % 60;
        if (H > 0) {
            return String.format("%02d:%02d:%02d", H, MM, SS);
        } else {
            return String.format("%02d:%02d", MM, SS);
        }
    }
}
