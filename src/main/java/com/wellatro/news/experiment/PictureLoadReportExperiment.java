/*
 * Holds one reporting switch, parsed from a field that has the same name as the experiment key.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class PictureLoadReportExperiment implements IExperiment {

    /**
     * 图片加载情况上报
     */
    public boolean canReport;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // Any nonzero value enables reporting, for example 1, 2 or -1. A missing field counts as 0
        // and disables it.
        canReport = json.optInt("picture_load_report", 0) != 0;
    }

    @Override
    public synchronized void resetValue() {
        canReport = false;
    }

    public synchronized boolean canPictureLoadingReport() {
        return canReport;
    }

    @Override
    public String key() {
        return "picture_load_report";
    }
}
