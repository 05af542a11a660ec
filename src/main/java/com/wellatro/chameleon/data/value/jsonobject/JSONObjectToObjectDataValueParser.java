/*
 * Treats the path segment as a key of the bound JSONObject and returns whatever value it holds,
 * untyped; bindData must come first.
 */
package com.wellatro.chameleon.data.value.jsonobject;

import com.wellatro.chameleon.IDataValueParser;

import javax.inject.Inject;

import org.json.JSONObject;

public final class JSONObjectToObjectDataValueParser implements IDataValueParser<JSONObject, Object> {

    public JSONObject data;

    @Inject
    public JSONObjectToObjectDataValueParser() { }

    @Override
    public void bindData(JSONObject data) {
        this.data = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return true;
    }

    @Override
    public Object apply(String pathValue) {
        // opt returns null for a missing key instead of throwing.
        return data.opt(pathValue);
    }
}
