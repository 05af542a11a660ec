/*
 * Builds the javascript: URL for chameleon.event(instanceId, script, params). Both strings are
 * quoted as JS literals, and params are written as JSON, with {} for null.
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

public class EventScriptBuilder {
    public String instanceId;
    public String script;
    public String paramStr;

    public EventScriptBuilder(String instanceId, String script, JSONObject params) {
        // String.valueOf turns a null value into the text "null", which is then quoted, so these
        // arguments are never empty.
        this.instanceId = new JsStringTransformer().transform(String.valueOf(instanceId));
        this.script = new JsStringTransformer().transform(String.valueOf(script));
        this.paramStr = new JSONObjectTransformer().transform(params);
    }

    public String build() {
        return "javascript:" +  String.format("chameleon.event(%s, %s, %s);", this.instanceId, this.script, this.paramStr);
    }
}
