/*
 * Turns the experiment's mode string into a set of guide switches, of which at most one is on at a
 * time. parseJson stores the mode, defaulting to "none", and then posts a Runnable that passes
 * this instance to PopularChannelNewLocationHint.prepare. setHotGuide and getHotGuide convert
 * between the mode and an index from 0 to 6. Each allow method needs its own mode and also a
 * default channel that GroupDataManager does not report as popular. isControlGroup is true for
 * "none" or for a popular default channel.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class HotGuideExperiment implements IExperiment {

    /**
     * Holds one mode at a time, so at most one allow method can return true. The field is null
     * until parseJson, resetValue or setHotGuide runs.
     */
    public String hotGuide;

    private static final String BUTTON = "button";
    private static final String TEXT_LAYER = "textLayer";
    private static final String POINT = "point";
    private static final String NEWS_LAYER = "newsLayer";
    private static final String CONTENT_LAYER = "contentLayer";
    private static final String NEW_REFRESH = "newRefresh";

    @Override
    public String key() {
        return "apiHot2Homepage";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        hotGuide = json.optString("mode", "none");
        // prepare receives the instance rather than the string, so it reads the mode through this
        // object when the Runnable runs, which is after the assignment above.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                PopularChannelNewLocationHint.prepare(HotGuideExperiment.this);
            }
        });
    }

    @Override
    public synchronized void resetValue() {
        hotGuide = "none";
    }

    public synchronized boolean allowPermanentButton() { //常驻入口
        return TextUtils.equals(BUTTON, hotGuide) && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    public synchronized boolean allowPermanentBottomLayer() { //常驻浮层
        return TextUtils.equals(TEXT_LAYER, hotGuide)
                && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    public synchronized boolean allowNaviRedPoint() { //热点红点
        return TextUtils.equals(POINT, hotGuide) && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    public synchronized boolean allowNewsBottomLayer() { //信息流底引
        return TextUtils.equals(NEWS_LAYER, hotGuide) && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    public synchronized boolean allowNewsContentLayer() { //正文底引
        return TextUtils.equals(CONTENT_LAYER, hotGuide) && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    public synchronized boolean allowAutomaticSwitchChannel() { //新闻刷新
        return TextUtils.equals(NEW_REFRESH, hotGuide) && !GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    /**
     * This is not simply the negation of the allow methods. An unknown mode such as "abc" with a
     * non-popular default channel makes every allow method and this one return false. A null mode
     * also gives false here.
     */
    public synchronized boolean isControlGroup() { //对照组
        return TextUtils.equals("none", hotGuide) || GroupDataManager.getInstance().isDefaultChannelPopular();
    }

    /**
     * Indexes 0 to 5 select the modes in the order of the constants above. Any other value, for
     * example 7 or -1, stores "none".
     */
    public synchronized void setHotGuide(int hotGuide) {
        switch (hotGuide) {
            case 0:
                this.hotGuide = BUTTON;
                break;
            case 1:
                this.hotGuide = TEXT_LAYER;
                break;
            case 2:
                this.hotGuide = POINT;
                break;
            case 3:
                this.hotGuide = NEWS_LAYER;
                break;
            case 4:
                this.hotGuide = CONTENT_LAYER;
                break;
            case 5:
                this.hotGuide = NEW_REFRESH;
                break;
            default:
                this.hotGuide = "none";
                break;
        }
    }

    public synchronized int getHotGuide() {
        // 6 is returned for "none", for null and for any unrecognised string. So setHotGuide(7)
        // followed by getHotGuide() yields 6, while setHotGuide(3) round-trips to 3.
        int result = 6;
        if (BUTTON.equals(hotGuide)) {
            result = 0;
        } else if (TEXT_LAYER.equals(hotGuide)) {
            result = 1;
        } else if (POINT.equals(hotGuide)) {
            result = 2;
        } else if (NEWS_LAYER.equals(hotGuide)) {
            result = 3;
        } else if (CONTENT_LAYER.equals(hotGuide)) {
            result = 4;
        } else if (NEW_REFRESH.equals(hotGuide)) {
            result = 5;
        }
        return result;
    }

}
