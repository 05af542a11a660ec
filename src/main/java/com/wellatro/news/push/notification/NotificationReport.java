/*
 * Submits online reports through builder type 3. One is a recommend event that carries the display
 * value as widgetName, with an entity built from id(9, ""). The other is a switch state that
 * carries only a page number and on/off status.
 */
package com.wellatro.news.push.notification;

import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class NotificationReport {
    /**
     * 日志上报
     * @param display 渠道或者是内容的基本类型，如：新闻、图片、视频、渠道
     */
    public static void reportNotificationRecommendEvent(String display) {
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(9, "").build();

        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        onlineUserActionReport.widgetName = display;

        new OnlineReport.Builder(3)
                .OnlineUserActionReport(onlineUserActionReport)
                .onlineEntity(onlineEntity)
                .submit();
    }
    /**
     * 上报通知栏页面开关状态，页面开关事件上报
     * @param isMainSwitch 是否主开关上报
     * @param isOpen 是否打开
     */
    public static void reportNotificationRecommendPageState(boolean isMainSwitch,boolean isOpen){
        OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
        // The main switch reports page 24 and any other switch reports page 25; status is the
        // string "on" or "off".
        onlineUserActionReport.page = isMainSwitch? 24: 25;
        onlineUserActionReport.status = isOpen?"on":"off";
        new OnlineReport.Builder(3)
                .OnlineUserActionReport(onlineUserActionReport)
                .submit();
    }
}
