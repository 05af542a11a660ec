/*
 * Builds a javascript: URL that calls window.wellatro.switchMode with the theme name, read on each
 * build() call and passed through JsStringTransformer as the sole argument.
 */
package parser.utils;

import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;

public class NMSwitchNightModeScriptBuilder{

    public String build() {
        JsStringTransformer jsStringTransformer = new JsStringTransformer();
        String nightModeString = ChameleonNMUtils.getThemeName();
        String stringTransformedArgs  = jsStringTransformer.transform(nightModeString);
        return "javascript:" + String.format("window.wellatro.switchMode(%s)", new Object[]{stringTransformedArgs});
    }
}
