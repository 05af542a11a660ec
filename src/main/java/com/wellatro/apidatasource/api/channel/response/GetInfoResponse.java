/*
 * Bean for the reply that gives the current user's basic info: account and profile fields, current
 * location, font size, flags, and the user's channel groups. @Keep stops shrinking from removing
 * or renaming these fields.
 */
package com.wellatro.apidatasource.api.channel.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.Group;

import java.util.List;

/**
 * 类描述:当前用户基本信息获取接口  获取基本的用户信息和一些推送所需要的参数
 */
@Keep
public class GetInfoResponse extends BaseBean {


    public String version;
    public String appid;

    public String current_fromid;
    public String current_city;
    public String nickname;
    public String profile_url;

    /**
     * userid is an int, unlike the string ids elsewhere in this reply.
     */
    public int userid;
    public String fontsize;
    public String utk;
    public boolean isbindmobile;
    public String maskmobile;
    public boolean freshuser;
    public String username;

    /**
     * ·DistributionPartner·—·当前渠道号
     */
    public String trdaccountinfo;
    public boolean needrealname;

    /**
     * ·UserType·—·用户类型
     */
    public String usertype;


    public List<Group> user_channels;

}
