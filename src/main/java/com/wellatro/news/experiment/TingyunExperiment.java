/*
 * Holds a single flag that is true only when the payload's enable key equals 1, and false when it
 * is absent, any other number, or after resetValue; callers read the public field directly, since
 * there is no getter.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class TingyunExperiment implements IExperiment {

    public boolean usingTingyun;

    @Override
    public String key() {
        return "tingyun";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        usingTingyun = jsonObject.optInt("tingyunEnable", 0) == 1;
    }

    @Override
    public synchronized void resetValue() {
        usingTingyun = false;
    }
}
