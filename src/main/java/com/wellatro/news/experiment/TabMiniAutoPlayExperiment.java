/*
 * Stores "mini_autoplay" from the payload; jumpVineMain is true only when the value is exactly 1,
 * so a missing key, a reset, or another number such as 2 gives false.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class TabMiniAutoPlayExperiment implements IExperiment {

    public int miniAutoPlay;

    @Override
    public String key() {
        return "tab_mini_autoplay";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        miniAutoPlay = jsonObject.optInt("mini_autoplay", 0);
    }

    @Override
    public synchronized void resetValue() {
        miniAutoPlay = 0;
    }

    public synchronized boolean jumpVineMain() {
        return miniAutoPlay == 1;
    }
}
