/*
 * Builds the JavaScript call chameleon.callback(id, result). The constructor turns the id into a
 * quoted JS string literal and the result into JSON text, and build() splices them in.
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

public class CallbackScriptBuilder {
    public String callbackId;
    public String resultStr;

    public CallbackScriptBuilder(String callbackId, JSONObject result) {
        this.callbackId = new JsStringTransformer().transform(callbackId);
        this.resultStr = new JSONObjectTransformer().transform(result);
    }

    public String build() {
        String script = "";
        // No javascript: prefix is added here, so this is a bare statement.
        script += String.format("chameleon.callback(%s, %s);", callbackId, resultStr);
        return script;
    }
}
