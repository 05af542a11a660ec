/*
 * Converts the constructor argument to a JavaScript literal once and keeps it in originalDataStr;
 * each build() then reads the theme name at call time, so one builder can yield scripts for both
 * modes.
 */
package parser.utils;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

import org.json.JSONObject;

/**
 * builds a javascript: url calling window.wellatro.renderTemplate with the data and the current
 * theme name
 */
public class NMRenderTemplateScriptBuilder{
    public String originalDataStr = null;

    public NMRenderTemplateScriptBuilder(Object templateFileNameArg) {
        // A JSONObject goes through JSONObjectTransformer; any other argument is stringified and
        // handed to JsStringTransformer.
        if (templateFileNameArg instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject)templateFileNameArg;
            JSONObjectTransformer jsonObjectTransformer = new JSONObjectTransformer();
            originalDataStr = jsonObjectTransformer.transform(jsonObject);
        } else {
            JsStringTransformer jsStringTransformer = new JsStringTransformer();
            // A null argument throws NullPointerException here because toString() is called on it.
            originalDataStr = jsStringTransformer.transform(templateFileNameArg.toString());
        }
    }

    public String build() {
        JsStringTransformer jsStringTransformer = new JsStringTransformer();
        String nightModeString = ChameleonNMUtils.getThemeName();
        String transformedNightMode = jsStringTransformer.transform(nightModeString);
        return "javascript:" + String.format("window.wellatro.renderTemplate(%s,%s)", new Object[]{this.originalDataStr, transformedNightMode});
    }
}
