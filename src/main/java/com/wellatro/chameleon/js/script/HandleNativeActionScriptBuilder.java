/*
 * Builds the javascript: URL for window.wellatro.handleNativeAction(callbackId, result). The id is
 * quoted as a JS literal and the result is written as JSON.
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

public class HandleNativeActionScriptBuilder {
    public String resultStr;
    public String callbackId;

    public HandleNativeActionScriptBuilder(String callbackId, JSONObject result) {
        // Unlike the event builders, the id is not passed through String.valueOf, so a null id
        // becomes empty text here.
        this.callbackId = new JsStringTransformer().transform(callbackId);
        this.resultStr = new JSONObjectTransformer().transform(result);
    }

    public String build() {
       return "javascript:" + String.format("window.wellatro.handleNativeAction(%s, %s)", this.callbackId, resultStr);
    }

}
