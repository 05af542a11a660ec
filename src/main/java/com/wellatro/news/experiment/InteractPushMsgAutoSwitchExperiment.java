/*
 * Reads a single switch for auto-switching. Only an "enable" value of 1 sets it; a missing field
 * or any other number leaves it false.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.news.util.LogUtils;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class InteractPushMsgAutoSwitchExperiment implements IExperiment {
    public boolean mCanAutoSwitch = false;

    @Override
    public void parseJson(@NonNull JSONObject json) {
        mCanAutoSwitch = json.optInt("enable", 0) == 1;

        // Logs the parsed result under the "dev" tag after each parse.
        LogUtils.i("dev", "parseJson " + mCanAutoSwitch);
    }

    @Override
    public void resetValue() {
        mCanAutoSwitch = false;
    }

    /**
     * True：互动消息Push可自动跳转  False：关闭自动跳转
     */
    public boolean canAutoSwitch() {
        return mCanAutoSwitch;
    }

    @Override
    public String key() {
        return "interact_push_test";
    }

}
