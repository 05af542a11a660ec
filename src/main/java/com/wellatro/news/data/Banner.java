/*
 * Data holder for one banner, filled by Gson from "img_url", "link" and "jump_type"; @Keep stops
 * code shrinking from renaming or removing the fields Gson reads.
 */
package com.wellatro.news.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Banner {

    /**
     * 用于判断是否为文章
     */
    public static final String TYPE_DOC = "docid";
    /**
     * 用于判断是否为链接
     */
    public static final String TYPE_LINK = "link";

    // 图片URL
    @SerializedName("img_url")
    private String imageUrl;

    // 跳转地址
    @SerializedName("link")
    private String pageAddress;

    // 图片是否图文或者链接
    @SerializedName("jump_type")
    private String type;

    /**
     * Gson uses this no-arg constructor when it creates a banner and then sets the fields by
     * reflection.
     */
    public Banner(){
    }

    /**
     * Leaves type null, so a banner built here matches neither TYPE_DOC nor TYPE_LINK.
     */
    public Banner(String imageUrl, String pageAddress) {
        this.imageUrl = imageUrl;
        this.pageAddress = pageAddress;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPageAddress() {
        return pageAddress;
    }

    public void setPageAddress(String pageAddress) {
        this.pageAddress = pageAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
