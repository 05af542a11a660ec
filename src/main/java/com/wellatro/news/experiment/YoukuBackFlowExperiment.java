/*
 * Holds a single flag that is true only when the payload's deeplink key is exactly 1; a missing
 * key, another number, or resetValue leaves it false, and callers read the public field.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class YoukuBackFlowExperiment implements IExperiment {
    public boolean showYoukuBackFlow;

    @Override
    public String key() {
        return "tab_youku_deeplink";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        showYoukuBackFlow = jsonObject.optInt("youkudeeplink") == 1;
    }

    @Override
    public synchronized void resetValue() {
        showYoukuBackFlow = false;
    }
}
