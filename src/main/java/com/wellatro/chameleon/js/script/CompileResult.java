/*
 * Parses a compile reply into a flat result. An err of 0, or no err key at all, means success, and
 * the result then carries the instance id from id and the array from data. Any other err, or text
 * that is not a JSON object, gives the default failed result.
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.news.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompileResult {
    public boolean isSuccess = false;
    public String instId;
    public JSONArray resultJson;

    public static class Transformer {
        public CompileResult transform(String result) {
            try {
                JSONObject resultObj = new JSONObject(result);
                int errCode = resultObj.optInt("err", 0);
                if (errCode == 0) {
                    //compile success
                    CompileResult ret = new CompileResult();
                    ret.instId = resultObj.optString("id");
                    // optJSONArray gives null when data is missing or not an array, so resultJson
                    // can be null even when isSuccess is true.
                    ret.resultJson = resultObj.optJSONArray("data");
                    ret.isSuccess = true;
                    return ret;
                } else {
                    //compile failed;
                    CompileResult ret = new CompileResult();
                    return ret;
                }
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
            // Reached only after a parse error. isSuccess stays false and both fields stay null.
            return new CompileResult();
        }
    }
}
