package com.wellatro.chameleon.utils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 工具类
 */

public class JsonUtils {

    /**
     * 合并两个 JSONObject，返回新的 JSONObject 对象
     */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        // When one side is null, the other object itself is returned, not a copy. A new object is
        // built only when both are non-null.
        if (first == null && second == null) {
            return null;
        } else if (first == null) {
            return second;
        } else if (second == null) {
            return first;
        }
        JSONObject merged = new JSONObject();
        try {
            Iterator<String> keys1 = first.keys();
            String key;
            while (keys1.hasNext()) {
                key = keys1.next();
                merged.put(key, first.opt(key));
            }
            Iterator<String> keys2 = second.keys();
            // Keys from second overwrite the same keys from first: {"a":1} merged with {"a":2} gives
            // {"a":2}.
            while (keys2.hasNext()) {
                key = keys2.next();
                merged.put(key, second.opt(key));
            }
        } catch (JSONException e) {
            // 忽略异常
        }
        return merged;
    }
}
