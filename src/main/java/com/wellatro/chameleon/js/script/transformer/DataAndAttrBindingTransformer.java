/*
 * Wraps a list of strings in a JSON object under the key data, for example ["a","b"] becomes
 * {"data":["a","b"]}.
 */
package com.wellatro.chameleon.js.script.transformer;

import com.wellatro.news.util.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataAndAttrBindingTransformer {
    public String transform(List<String> obj) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null or empty list gives {"data":[]}.
            if (obj == null || obj.size() == 0) {
                jsonObject.put("data", new JSONArray());
                return jsonObject.toString();
            }
            jsonObject.put("data", new JSONArray(obj));
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        // Reached only if put throws JSONException. The empty string then leaves a blank third
        // argument in the compile call.
        return "";
    }
}
