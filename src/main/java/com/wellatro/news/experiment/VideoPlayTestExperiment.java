/*
 * Maps "count_down" to a flag: isVideoContinueV2 is true only when it is 0. The field starts and
 * resets at 1, yet a payload without "count_down" parses as 0 and turns the flag on.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class VideoPlayTestExperiment implements IExperiment {

    public int continueType = 1;

    @Override
    public String key() {
        return "video_play_test";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        continueType = jsonObject.optInt("count_down");
    }

    @Override
    public synchronized void resetValue() {
        continueType = 1;
    }

    public synchronized boolean isVideoContinueV2(){
        return continueType == 0;
    }
}
