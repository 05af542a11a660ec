/*
 * Holds one switch that is on only when "noti" equals 1. A missing field reads as 0 and leaves it
 * off, as does resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NotificationRecommendExperiment implements IExperiment {

    public boolean openNotificationRecommend = false;

    @Override
    public String key() {
        return "notificationbar_permanent";
    }

    @Override
    public void parseJson(@NonNull JSONObject json) {
        openNotificationRecommend = json.optInt("noti") == 1;
    }

    @Override
    public void resetValue() {
        openNotificationRecommend = false;
    }

    public boolean isOpenNotificationRecommend() {
        return openNotificationRecommend;
    }
}
