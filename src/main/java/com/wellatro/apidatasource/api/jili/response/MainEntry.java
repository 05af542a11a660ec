/*
 * Response bean for JiliApi.findMeMain. Result holds the activity and per-user start and end times
 * as strings, activity and user status codes, the activity_id and an is_allow flag.
 */
package com.wellatro.apidatasource.api.jili.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class MainEntry extends BaseBean {

    public Result result;

    @Keep
    public static class Result {
        public String user_end_time;
        public String user_start_time;
        public int status;
        public String end_time;
        public int activity_id;
        public String start_time;
        public boolean is_allow;
        public int user_status;
    }
}
