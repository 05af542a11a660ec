/*
 * Builds the javascript: URL for chameleon.compile(script, data, scripts). The data is written as
 * JSON, and the script list is wrapped as {"data":[...]}.
 */
package com.wellatro.chameleon.js.script;

import android.text.TextUtils;

import com.wellatro.chameleon.js.script.transformer.DataAndAttrBindingTransformer;
import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;

import java.util.List;

import org.json.JSONObject;

public class CompileScriptBuilder {

    public String script;
    public String originalDataString;
    public String scriptsString;

    public CompileScriptBuilder(String script, JSONObject originalData, List<String> scriptList) {
        // The script is spliced in unquoted, as code. Null or empty script text becomes the empty
        // object literal {}.
        this.script = script;
        if (TextUtils.isEmpty(this.script))
            this.script = "{}";

        this.originalDataString = new JSONObjectTransformer().transform(originalData);
        this.scriptsString = new DataAndAttrBindingTransformer().transform(scriptList);
    }

    public String build() {
        return "javascript:" + String.format("chameleon.compile(%s, %s, %s);", this.script, this.originalDataString, this.scriptsString);
    }

}
