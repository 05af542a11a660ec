/*
 * Treats the path segment as a key of the bound JSONObject and returns the JSONArray stored there;
 * bindData must come first.
 */
package com.wellatro.chameleon.data.value.jsonobject;

import com.wellatro.chameleon.IDataValueParser;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONObjectToJSONArrayDataValueParser implements IDataValueParser<JSONObject, JSONArray> {

    public JSONObject data;

    @Inject
    public JSONObjectToJSONArrayDataValueParser() { }

    @Override
    public void bindData(JSONObject data) {
        this.data = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return true;
    }

    @Override
    public JSONArray apply(String pathValue) {
        // optJSONArray gives null when the key is missing or holds a non-array.
        return data.optJSONArray(pathValue);
    }
}
