/*
 * Contract for one remote config group: the JSON key it lives under and how it parses its own
 * section.
 */
package com.wellatro.news.config;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface IGroupConfig {

    void parseJson(@NonNull JSONObject jsonObject);

    String key();
}
