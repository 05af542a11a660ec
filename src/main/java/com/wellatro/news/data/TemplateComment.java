package com.wellatro.news.data;

import org.json.JSONObject;

/**
 * A ready-made comment the user can send with one tap: an item of the "expressions" list of the
 * template comments, or one of the built-in defaults.
 */
public class TemplateComment {
    private final int id;
    private final String content;

    public TemplateComment(JSONObject json) {
        this(json == null ? 0 : json.optInt("id"), json == null ? "" : json.optString("content"));
    }

    public TemplateComment(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
