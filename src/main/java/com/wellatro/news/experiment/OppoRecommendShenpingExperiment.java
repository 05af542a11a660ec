/*
 * Holds one switch that parseJson sets only when "comment" equals 1. A missing field counts as 0.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class OppoRecommendShenpingExperiment implements IExperiment {

    public boolean needShenping;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        needShenping = (json.optInt("comment") == 1);
    }

    @Override
    public synchronized void resetValue() {
        needShenping = false;
    }

    public synchronized boolean needOppoRecommendShenping() {
        return needShenping;
    }

    /**
     * Overrides the parsed switch directly. The next parseJson or resetValue replaces the value
     * again.
     */
    public synchronized void setNeedOppoRecommendShenping(boolean needShenping) {
        this.needShenping = needShenping;
    }

    @Override
    public String key() {
        return "newsfeed_comment_card";
    }
}
