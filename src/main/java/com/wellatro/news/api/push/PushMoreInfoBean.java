/*
 * Holds the push-related scheduling flags and bubble text that decide whether a bubble is shown
 * and of which type. Every setter returns the same instance so calls can be chained. The
 * constructor uses that chaining to reset all fields to their defaults: false, empty strings and
 * zero.
 */
package com.wellatro.news.api.push;

/**
 * 推送的调取相关调度信息
 */
public class PushMoreInfoBean {
    /**
     * 是否显示欲金库提示泡泡
     */
    public boolean bubbleBucket;
    /**
     * 是否调取推送的调取相关调度信息
     */
    public boolean hasGetPushMoreInfo;
    /**
     * 是否显示"欲金库"气泡
     */
    public boolean showBubble;

    /**
     * 显示的气泡类型
     */
    public int showTips;

    /**
     * "欲金库"气泡信息内容
     */
    public String bubbleContent = "";

    /**
     * 气泡类型
     */
    public String bubbleType = "";


    /**
     * 重置相关变量
     */
    public PushMoreInfoBean() {
        // The field initializers already set the empty strings, and Java defaults already cover
        // the booleans and the int. This chain restates the same start values in one place.
        setHasGetPushMoreInfo(false)
                .setShowBubble(false)
                .setBubbleContent("")
                .setBubbleType("")
                .setShowTips(0)
                .setBubbleBucket(false);
    }

    public PushMoreInfoBean setHasGetPushMoreInfo(boolean hasGetPushMoreInfo) {
        this.hasGetPushMoreInfo = hasGetPushMoreInfo;
        return this;
    }

    public PushMoreInfoBean setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
        return this;
    }

    public PushMoreInfoBean setBubbleContent(String bubbleContent) {
        this.bubbleContent = bubbleContent;
        return this;
    }

    public PushMoreInfoBean setBubbleType(String bubbleType) {
        this.bubbleType = bubbleType;
        return this;
    }

    public PushMoreInfoBean setShowTips(int showTips) {
        this.showTips = showTips;
        return this;
    }

    public PushMoreInfoBean setBubbleBucket(boolean bubbleBucket) {
        this.bubbleBucket = bubbleBucket;
        return this;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public String getBubbleContent() {
        return bubbleContent;
    }

    public String getBubbleType() {
        return bubbleType;
    }

    public boolean isBubbleBucket() {
        return bubbleBucket;
    }

    public int getShowTip() {
        return showTips;
    }

    /**
     * Lists five fields, one per line. bubbleType is not included.
     */
    @Override
    public String toString() {
        return "hasGetPushMoreInfo=" + hasGetPushMoreInfo +
                "\nshowBubble=" + showBubble +
                "\nbubbleContent=" + bubbleContent +
                "\nbubbleBucket=" + bubbleBucket +
                "\nshowTips=" + showTips;
    }
}
