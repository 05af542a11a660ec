/*
 * Experiment that controls whether the Daoliu dialog may be shown, read from the integer config
 * field.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class DaoliuDialogShowExperiment implements IExperiment {
    // 0 allows the dialog to be shown
    public int showDialog;

    @Override
    public void parseJson(@NonNull JSONObject json) {
        // A missing or non-numeric config yields 0, which allows the dialog; any other number,
        // such as 1, suppresses it.
        showDialog = json.optInt("config");
    }

    @Override
    public void resetValue() {
        showDialog = 0;
    }

    public boolean canShowDialog() {
        return showDialog == 0;
    }

    @Override
    public String key() {
        return "diversion_local_popup";
    }
}
