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
    public static JSONObject merge(JSONObject obj1, JSONObject obj2) {
        // When one side is null, the other object itself is returned, not a copy. A new object is
        // built only when both are non-null.
        if (obj1 == null && obj2 == null) {
            return null;
        } else if (obj1 == null) {
            return obj2;
        } else if (obj2 == null) {
            return obj1;
        }
        JSONObject obj = new JSONObject();
        try {
            Iterator<String> keys1 = obj1.keys();
            String key;
            while (keys1.hasNext()) {
                key = keys1.next();
                obj.put(key, obj1.opt(key));
            }
            Iterator<String> keys2 = obj2.keys();
            // Keys from obj2 overwrite the same keys from obj1: {"a":1} merged with {"a":2} gives
            // {"a":2}.
            while (keys2.hasNext()) {
                key = keys2.next();
                obj.put(key, obj2.opt(key));
            }
        } catch (JSONException e) {
            // 忽略异常
        }
        return obj;
    }
}
