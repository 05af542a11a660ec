/*
 * Builds the javascript: URL for chameleon.delInstance, passing the instance id as a quoted
 * string.
 */
package com.wellatro.chameleon.js.script;

import android.text.TextUtils;

import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

public class DeleteScriptBuilder {
    public String instanceId;

    public DeleteScriptBuilder(String instanceId) {
        // Without this guard, a null id would make the transformer return empty text, and the call
        // would get no argument.
        if (TextUtils.isEmpty(instanceId))
            instanceId = "";
        this.instanceId = new JsStringTransformer().transform(instanceId);
    }

    public String build() {
        return "javascript:" + String.format("chameleon.delInstance(%s);", this.instanceId);
    }
}
