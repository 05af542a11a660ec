/*
 * Stores the bucket name string of the share icon experiment and returns it from getValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

/**
 * 正文分享图标显现度实验
 */

@ABTest
public class NewsShareIconExperiment implements IExperiment {
    public String bucketName;

    @Override
    public void parseJson(@NonNull JSONObject json) {
        // A missing bucket_name stores "", whereas resetValue stores "base". The field is null
        // before either one runs.
        bucketName = json.optString("bucket_name");
    }

    @Override
    public void resetValue() {
        bucketName = "base";
    }

    public String getValue() {
        return bucketName;
    }

    @Override
    public String key() {
        return "highlighted_share_icon";
    }
}
