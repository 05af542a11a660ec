/*
 * Maps the integer "autoplay" field to two switches. The field defaults to 0 when it is absent.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class InlineAutoPlayExperiment implements IExperiment {
    public int autoPlay;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        autoPlay = json.optInt("autoplay", 0);
    }

    @Override
    public synchronized void resetValue() {
        autoPlay = 0;
    }

    /**
     * Both 1 and 2 enable inline autoplay, but only 2 also enables video insertion. 0 or any other
     * value disables both.
     */
    public synchronized boolean inlineAutoPlay() {
        return autoPlay == 1 || autoPlay == 2;
    }

    public synchronized boolean supportInsertVideo() {
        return autoPlay == 2;
    }

    @Override
    public String key() {
        return "inline_auto_play";
    }
}
