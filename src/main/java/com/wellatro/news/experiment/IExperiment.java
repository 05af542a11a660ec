/*
 * Contract that every experiment class implements. key names the experiment, parseJson loads its
 * values from JSON and resetValue restores its defaults.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * description: AB实验的基类
 */
public interface IExperiment {

    void parseJson(@NonNull JSONObject json);

    void resetValue();

    /**
     * Defaults to true. An implementation overrides it to return false, as
     * InteractBodyPageExperiment does.
     */
    default boolean isUseCache() {
        return true;
    }

    String key();
}
