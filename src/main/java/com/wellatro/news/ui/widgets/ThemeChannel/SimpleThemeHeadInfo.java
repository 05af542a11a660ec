/*
 * Holds the data that the theme channel headers and toolbar read: the channel, the background
 * image, the name image, a display flag, counts and a summary. Setters return this so that values
 * can be chained. getHeadInfoFromJS builds an instance from a JSON object but fills only the
 * display flag, the counts and the name image. The channel, background image and summary keep
 * their constructor defaults, so callers must set them.
 */
package com.wellatro.news.ui.widgets.ThemeChannel;

import com.wellatro.news.data.Channel;

import org.json.JSONObject;

public class SimpleThemeHeadInfo {
    public String headerBgImage;
    public String targetNameImg = "";
    public Channel channel = new Channel();
    public int targetDisplayFlag;
    public int docCount;
    public int readCount;
    public String summary;

    /**
     * The defaults are an empty channel, empty strings for both images, and zero for the flag and
     * counts; summary stays null, which the headers treat as having no summary.
     */
    public SimpleThemeHeadInfo() {
        channel = new Channel();
        targetDisplayFlag = 0;
        targetNameImg = "";
        docCount = 0;
        readCount = 0;
        headerBgImage = "";
    }

    public SimpleThemeHeadInfo setHeaderBgImage(String headerBgImage) {
        this.headerBgImage = headerBgImage;
        return this;
    }

    public SimpleThemeHeadInfo setChannel(Channel channel) {
        this.channel = channel;
        return this;
    }

    public SimpleThemeHeadInfo setTargetDisplayFlag(int targetDisplayFlag) {
        this.targetDisplayFlag = targetDisplayFlag;
        return this;
    }

    public SimpleThemeHeadInfo setTargetNameImg(String targetNameImg) {
        this.targetNameImg = targetNameImg;
        return this;
    }

    public SimpleThemeHeadInfo setDocCount(int docCount) {
        this.docCount = docCount;
        return this;
    }

    public SimpleThemeHeadInfo setReadCount(int readCount) {
        this.readCount = readCount;
        return this;
    }

    public SimpleThemeHeadInfo setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    /**
     * Null JSON yields a default instance rather than null. optInt gives 0 and optString gives an
     * empty string for missing keys; for example, an object with only themePv 500 gives readCount
     * 500 and docCount 0.
     */
    public static SimpleThemeHeadInfo getHeadInfoFromJS(JSONObject js) {
        if (js == null) {
            return new SimpleThemeHeadInfo();
        }

        SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
        headInfo.setTargetDisplayFlag(js.optInt("targetDisplayFlag"))
                .setReadCount(js.optInt("themePv"))
                .setDocCount(js.optInt("themeDocCnt"))
                .setTargetNameImg(js.optString("targetNameImg"));
        return headInfo;
    }

    public String getHeaderBgImage() {
        return headerBgImage;
    }

    public String getTargetNameImg() {
        return targetNameImg;
    }

    public Channel getChannel() {
        return channel;
    }

    public int getTargetDisplayFlag() {
        return targetDisplayFlag;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getSummary() {
        return summary;
    }
}
