/*
 * Holds the integer "ui" variant, with predicates for variants 3 and 4. The variant is 0 when the
 * field is missing and after resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewUiTestNovExperiment implements IExperiment {

    public int ui;

    @Override
    public String key() {
        return "NEWUITEST_NOV";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        ui = json.optInt("ui");
    }

    @Override
    public synchronized void resetValue() {
        ui = 0;
    }

    public synchronized int getNewUiTestNov() {
        return ui;
    }

    public synchronized boolean isNewUiTestNov3() {
        return ui == 3;
    }

    public synchronized boolean isNewUiTestNov4() {
        return ui == 4;
    }

    /**
     * Overrides the parsed variant directly. A later parseJson or resetValue replaces it again.
     */
    public synchronized void setNewUiTestNov(int ui) {
        this.ui = ui;
    }
}
