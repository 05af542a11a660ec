package com.wellatro.news.webapp.util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a "javascript:" call of a page function for WebView.loadUrl, e.g.
 * javascript:HB_onLoginSuccess(12,1). Numbers and booleans go in bare, strings quoted with their
 * characters escaped.
 */
public class JsBuilder {
    private String method;
    private final List<String> params = new ArrayList<>();

    public JsBuilder setMethod(String name) {
        method = name;
        return this;
    }

    public JsBuilder addParam(Object value, Class<?> type) {
        if (value == null) {
            params.add("null");
        } else if (type == String.class || type == CharSequence.class) {
            params.add(JSONObject.quote(value.toString()));
        } else {
            params.add(String.valueOf(value));
        }
        return this;
    }

    public String build() {
        StringBuilder builder = new StringBuilder("javascript:").append(method).append('(');
        for (int i = 0; i < params.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(params.get(i));
        }
        return builder.append(')').toString();
    }
}
