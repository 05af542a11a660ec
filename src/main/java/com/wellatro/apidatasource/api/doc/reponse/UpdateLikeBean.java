/*
 * Gson model with two lists: result entries describing like records with their tags, and user tag
 * entries that each name a tag for a uid.
 */
package com.wellatro.apidatasource.api.doc.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.List;

@Keep
public class UpdateLikeBean extends BaseBean {

    public List<ResultBean> result;

    public List<UsertagsBean> usertags;

    /**
     * The nested classes are static, so Gson can create them without an enclosing instance.
     */
    @Keep
    public static class ResultBean {
        public String uid;
        public String data_type;
        public String docid;
        public long userid;
        public String type;
        public long ts;
        public String ip;
        public String createTime;
        public String updateTime;
        public List<String> tags;
    }

    @Keep
    public static class UsertagsBean {
        public int createTime;
        public String uid;
        public String tagname;
    }
}
