/*
 * Serializable holder for a media account's profile fields, with a getter and a setter for each.
 * getChannel copies a subset of them into a new Channel for code that works with channels. Most
 * fields keep their snake_case JSON-style names while the accessors use camel case for some of
 * them.
 */
package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.Channel;

import java.io.Serializable;

public class WeMediaInfoBean implements Serializable {
    /**
     * The private fields have no initial values, so the strings read as null and the ints as 0
     * until a setter runs.
     */
    private String name;
    private String image;
    private String channel_id;
    private String media_domain;
    private String fromId;
    private String summary;
    private int source_type;
    private int plus_v;
    private int postcount;
    private String authentication;
    private int sunnyplan_mark;
    private String sunnyplan_snnum;
    private int copy_right_mark;
    private String sunnyplan_certlevel;
    private int is_changfeng;
    private int account_click;
    private int userid;
    private int rank;
    /**
     * The three service fields start as empty strings rather than null, unlike the other string
     * fields. They are also public, so they can be changed without going through their setters.
     */
    public String serviceLicense = "";
    public String serviceUnit = "";
    public String serviceCategory = "";
    private String type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor name differs from the field it reads, channel_id.
     */
    public String getChannelId() {
        return channel_id;
    }

    public void setChannelId(String id) {
        this.channel_id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Reads media_domain. getChannel does not carry it over.
     */
    public String getMediaDomain() {
        return media_domain;
    }

    public void setMediaDomain(String domain) {
        this.media_domain = domain;
    }

    public int getSourceType() {
        return source_type;
    }

    public void setSourceType(int sourceType) {
        this.source_type = sourceType;
    }

    public int getPlusV() {
        return plus_v;
    }

    public void setPlusV(int plusV) {
        this.plus_v = plusV;
    }

    /**
     * postcount, rank, userid and the other counters are kept only on the bean; getChannel copies
     * none of them.
     */
    public int getPostcount() {
        return postcount;
    }

    public void setPostcount(int postcount) {
        this.postcount = postcount;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public int getSunnyplan_mark() {
        return sunnyplan_mark;
    }

    public void setSunnyplan_mark(int sunnyplan_mark) {
        this.sunnyplan_mark = sunnyplan_mark;
    }

    public String getSunnyplan_snnum() {
        return sunnyplan_snnum;
    }

    public int getCopy_right_mark() {
        return copy_right_mark;
    }

    public void setCopy_right_mark(int copy_right_mark) {
        this.copy_right_mark = copy_right_mark;
    }

    public String getSunnyplan_certlevel() {
        return sunnyplan_certlevel;
    }

    public void setSunnyplan_certlevel(String sunnyplan_certlevel) {
        this.sunnyplan_certlevel = sunnyplan_certlevel;
    }

    public void setSunnyplan_snnum(String sunnyplan_snnum) {
        this.sunnyplan_snnum = sunnyplan_snnum;
    }

    public int getIs_changfeng() {
        return is_changfeng;
    }

    public void setIs_changfeng(int is_changfeng) {
        this.is_changfeng = is_changfeng;
    }

    public int getAccount_click() {
        return account_click;
    }

    public void setAccount_click(int account_click) {
        this.account_click = account_click;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceLicense() {
        return serviceLicense;
    }

    public void setServiceLicense(String serviceLicense) {
        this.serviceLicense = serviceLicense;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    /**
     * Builds a fresh Channel on each call, so changing the result does not touch the bean, and two
     * calls return distinct objects. Seven values are copied: channel_id into id, plus fromId,
     * name, image, summary, type, and plus_v into wemediaVPlus. Every other field, including the
     * service ones, is left out.
     */
    public Channel getChannel() {
        Channel channel = new Channel();
        channel.id = channel_id;
        channel.fromId = fromId;
        channel.name = name;
        channel.image = image;
        channel.summary = summary;
        channel.type = type;
        channel.wemediaVPlus = plus_v;
        return channel;
    }
}
