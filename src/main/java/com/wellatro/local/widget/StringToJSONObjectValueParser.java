/*
 * Parses a string into a JSONObject for the value-parser interface. canAppliedTo does the parsing
 * and caches the result, so apply returns that cached result and should follow canAppliedTo on the
 * same string.
 */
package com.wellatro.local.widget;

import com.wellatro.chameleon.IValueParser;

import org.json.JSONObject;

public class StringToJSONObjectValueParser implements IValueParser<JSONObject> {

    public JSONObject result;

    @Override
    public boolean canAppliedTo(String valueStr) {
        try{
            result = new JSONObject(valueStr);
        } catch (Exception e){
            result = null;
        }
        return result != null;
    }

    @Override
    public JSONObject apply(String valueStr) {
        return result;
    }
}
