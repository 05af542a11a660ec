package com.wellatro.news.ui.newslist.newstructure.channel.newheat.util;

import android.text.format.Time;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 判断是否在 A:B-C:D 之间 (例如B:C= 12:10 D:E=13:20，现在时段在12:10分~13:20分之间，返回true ） A一定是小时，B:C是分钟 比如12：12
     *
     * @param beginHour 开始时
     * @param beginMin  开始分
     * @param endHour   结束时
     * @param endMin    结束分
     */
    public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        long nowTime = System.currentTimeMillis();//这里获取的是毫秒数

        Time now = new Time();//这个属性亲测是当前手机时间，而不是第一次运行初始化的值
        now.set(nowTime);

        Time begin = new Time();//开始时间
        begin.set(nowTime);//必须设置一个初值,否则时间都是1970年
        begin.hour = beginHour;//设置开始时
        begin.minute = beginMin;//设置开始分

        Time end = new Time();//结束时间
        end.set(nowTime);//必须设置一个初值,否则时间都是1970年
        end.hour = endHour;//设置结束时
        end.minute = endMin;//设置结束分

        // When begin is not before end, the window crosses midnight, e.g. 22:00-06:00. Equal begin
        // and end also land here, and then every time of day returns true. Seconds of begin and
        // end stay those of now; only hour and minute are replaced.
        if (!begin.before(end)) {//说明开始时间大于结束时间,时段跨天
            // 86400000 ms is 24 hours. Moving begin back one day gives the part of the window from
            // yesterday's begin through today's end.
            begin.set(begin.toMillis(true) - 86400000);
            if (!now.before(begin) && !now.after(end)) {
                return true;
            }

            // Moves begin back to today. Any time from today's begin onward is also inside the
            // window.
            begin.set(begin.toMillis(true) + 86400000);
            if (!now.before(begin)) {
                return true;
            }
            return false;
        } else {//说明开始结束时间为在一天之内,属于正常情况,判断当前时间处于里面
            if (!now.before(begin) && !now.after(end)) {
                return true;
            }
            return false;
        }

    }
}
