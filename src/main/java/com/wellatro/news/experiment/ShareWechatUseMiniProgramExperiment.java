/*
 * Stores the integer "config" value for its key, with 2 as the initial, default and reset value;
 * isUseCache returns false.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class ShareWechatUseMiniProgramExperiment implements IExperiment {
    public int useMiniProgram = 2;

    @Override
    public String key() {
        return "share_wechat_miniprogram";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject jsonObject) {
        // optInt returns 2 when "config" is absent or not a number, which matches the initial and
        // reset value.
        useMiniProgram = jsonObject.optInt("config", 2);
    }

    @Override
    public synchronized void resetValue() {
        useMiniProgram = 2;
    }

    @Override
    public boolean isUseCache() {
        return false;
    }

    public boolean useMiniProgram() {
        return true;
    }

}
