/*
 * Holds the application context taken from CommonBusinessModule once init() runs, plus a plain
 * holder for channel, callback and task id strings that default to empty.
 */
package com.wellatro.news.util;

import android.content.Context;

import com.wellatro.news.CommonBusinessModule;

public class HuaWeiChannelUtil {

    public static Context sAppContext;

    public static void init() {
        sAppContext = CommonBusinessModule.getInstance().getApplicationContext();
    }

    public static class HuaWeiEntity {
        public String channel = "";
        public String callback = "";
        public String taskid = "";
    }


}
