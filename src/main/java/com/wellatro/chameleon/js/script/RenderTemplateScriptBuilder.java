/*
 * Builds the javascript: URL for window.wellatro.renderTemplate(data). A JSONObject is spliced in
 * as JSON, and any other object is spliced in as the quoted text of its toString().
 */
package com.wellatro.chameleon.js.script;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

public class RenderTemplateScriptBuilder {
    public String originalDataStr;

    public RenderTemplateScriptBuilder(Object originalData) {
        if (originalData instanceof JSONObject) {
            this.originalDataStr = new JSONObjectTransformer().transform((JSONObject)originalData);
        } else {
            // originalData must not be null: instanceof is false for null, so this branch calls
            // toString() on it.
            this.originalDataStr = new JsStringTransformer().transform(originalData.toString());
        }
    }

    public String build() {
        return "javascript:" + String.format("window.wellatro.renderTemplate(%s)", this.originalDataStr);
    }
}
