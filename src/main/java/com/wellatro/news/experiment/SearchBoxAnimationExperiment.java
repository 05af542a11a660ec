/*
 * Decides whether the search-box animation is shown. parseJson sets show only when "bucket_name"
 * equals "exp", and resetValue turns it back on, so the animation shows by default.
 */
package com.wellatro.news.experiment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class SearchBoxAnimationExperiment implements IExperiment {

    /**
     * 本次实验从上到下分别为：对照组、实验组；对照组不展示,实验组展示
     */
    public final String VALUE_BASE = "base";
    public final String VALUE_EXP = "exp";

    public boolean show;

    @Override
    public String key() {
        return "search_box_animation";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        // A missing "bucket_name" falls back to "exp" and so shows the animation; any other value,
        // such as "base", hides it.
        String value = jsonObject.optString("bucket_name", VALUE_EXP);
        this.show = TextUtils.equals(value, VALUE_EXP);
    }

    @Override
    public synchronized void resetValue() {
        this.show = true;
    }

    public synchronized boolean canShowAnimation() {
        return show;
    }

}
