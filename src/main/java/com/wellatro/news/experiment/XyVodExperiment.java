/*
 * parseJson sets enable when "config" equals 1 and forwards it to the VideoHandlerManager
 * singleton through setXyvodSdkEnable. resetValue clears only the local field, so the manager
 * keeps the last parsed setting.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.video.VideoHandlerManager;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * AB test for xunlei player
 */
@ABTest
public class XyVodExperiment implements IExperiment {
    public boolean enable;

    @Override
    public String key() {
        return "xunlei_player_test";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        enable = jsonObject.optInt("config") == 1;
        VideoHandlerManager.getInstance().setXyvodSdkEnable(enable);
    }

    @Override
    public synchronized void resetValue() {
        enable = false;
    }

    /**
     * whether enable xyvod sdk; currently always disabled
     */
    public synchronized boolean xyvodSdkEnable() {
        return false;
    }
}
