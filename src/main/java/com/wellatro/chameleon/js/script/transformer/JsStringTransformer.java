/*
 * Quotes text as a JS string literal and also escapes U+2028 and U+2029, which JavaScript source
 * treats as line breaks. Null gives empty text.
 */
package com.wellatro.chameleon.js.script.transformer;

import org.json.JSONObject;

public class JsStringTransformer {
    public String transform(String text) {
        if (text == null)
            return "";
        return JSONObject.quote(text)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
