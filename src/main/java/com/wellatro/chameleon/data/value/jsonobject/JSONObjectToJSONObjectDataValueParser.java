/*
 * Treats the path segment as a key of the bound JSONObject and returns the nested JSONObject
 * stored there; bindData must come first.
 */
package com.wellatro.chameleon.data.value.jsonobject;

import com.wellatro.chameleon.IDataValueParser;

import javax.inject.Inject;

import org.json.JSONObject;

public final class JSONObjectToJSONObjectDataValueParser implements IDataValueParser<JSONObject, JSONObject> {

    public JSONObject data;

    @Inject
    public JSONObjectToJSONObjectDataValueParser() { }

    @Override
    public void bindData(JSONObject data) {
        this.data = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return true;
    }

    @Override
    public JSONObject apply(String pathValue) {
        // Null when the key is missing or its value is not an object.
        return data.optJSONObject(pathValue);
    }
}
