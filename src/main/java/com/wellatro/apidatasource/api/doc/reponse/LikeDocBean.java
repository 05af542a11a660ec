/*
 * Gson model of one like record returned by likeDoc; the field names match the JSON keys directly,
 * since none carry a SerializedName.
 */
package com.wellatro.apidatasource.api.doc.reponse;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class LikeDocBean extends BaseBean {
    public int like;
    public String data_type;
    public String ip;
    public String uid;
    public String docid;
    public String type;
    public String cstatus;
    public int createTime;
    public int updateTime;
    public int userid;
}
