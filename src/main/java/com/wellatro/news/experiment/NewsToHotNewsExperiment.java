/*
 * Maps the integer "enable" value to two display switches. The value is -1 at construction, when
 * the field is missing and after reset.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewsToHotNewsExperiment implements IExperiment {

    public int enable = -1;

    @Override
    public String key() {
        return "news2hotnews";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        enable = json.optInt("enable", -1);
    }

    @Override
    public synchronized void resetValue() {
        enable = -1;
    }

    /**
     * A value of 1 enables both switches, and 0 only hides the related title. -1 or any other
     * value enables neither.
     */
    public boolean showFoldContent() {
        return enable == 1;
    }

    public boolean hideRelatedTitle() {
        return enable == 0 || enable == 1;
    }
}
