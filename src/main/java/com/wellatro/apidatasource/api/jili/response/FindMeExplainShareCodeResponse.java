/*
 * Response bean with public fields and no accessors. Result holds numeric code and status fields,
 * the text fields word, content and play_code, activity_id and userid, and a single from_user_list
 * object with profile and nickname strings.
 */
package com.wellatro.apidatasource.api.jili.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class FindMeExplainShareCodeResponse extends BaseBean {
    public Result result;

    @Keep
    public static class Result {
        public int code;
        public String word;
        public int is_news;
        public String play_code;
        public int status;
        public int diff_score;
        public int user_status;
        public String content;
        public int activity_id;
        public int userid;
        public FromUserList from_user_list;
    }

    @Keep
    public static class FromUserList {
        public String profile;
        public String nickname;
    }
}
