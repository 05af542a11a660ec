/*
 * Serializes a JSONObject to JSON text, giving the empty object {} for null.
 */
package com.wellatro.chameleon.js.script.transformer;

import org.json.JSONObject;

public class JSONObjectTransformer {
    public String transform(JSONObject obj) {
        if (obj == null)
            return "{}";
        return obj.toString();
    }
}
