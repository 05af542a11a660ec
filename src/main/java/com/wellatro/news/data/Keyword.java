/*
 * Keyword with an id, display text, type, weight, selected flag and a pending operation. It is
 * parsed from JSON, compared by id alone, and written back through toJSonForUpdate with an add or
 * delete marker.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class Keyword implements Serializable {
    private static final long serialVersionUID = 5495073605501150848L;
    private static final String TAG = Keyword.class.getSimpleName();

    //单词的id
    public String id;

    //实际显示的单词
    public String display;

    /**
     * Falls back to "token" in fromJSON when the type is missing and in toJSonForUpdate when it is
     * empty.
     */
    public String type = "token";

    public float weight;

    public int operation; //1: add 0: do nothing; -1 :delete

    public boolean selected;

    public Keyword() {

    }

    public Keyword(String word_id, String type, String display) {
        this.id = word_id;
        this.type = type;
        this.display = display;
    }

    /**
     * Copies every field except weight, which stays 0 in the copy.
     */
    public Keyword(Keyword other) {
        this.id = other.id;
        this.display = other.display;
        this.type = other.type;
        this.operation = other.operation;
        this.selected = other.selected;
    }

    /**
     * A null object gives null. The operation always starts at 0, so a parsed keyword produces no
     * "opt" until a caller sets one.
     */
    @Nullable
    public static Keyword fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        Keyword item = new Keyword();
        item.type = JsonUtil.readStringFromJson(jsonObject, "type");
        if (item.type == null) {
            item.type = "token";
        }
        item.id = JsonUtil.readStringFromJson(jsonObject, "word_id");
        item.display = JsonUtil.readStringFromJson(jsonObject, "display");
        item.weight = JsonUtil.readFloatFromJson(jsonObject, "weight", 0f);
        item.selected = JsonUtil.readBooleanFromJson(jsonObject, "selected", false);
        item.operation = 0;
        return item;
    }

    /**
     * Equality uses only the id. A keyword with a null id equals only itself, and hashCode falls
     * back to the identity hash in the same case, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Keyword)) return false;
        Keyword word = (Keyword) o;
        return id != null && id.equals(word.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }

    /**
     * Writes "opt" "+" for operation 1 and "-" for -1, and omits it for any other value. An empty
     * type is also reset to "token" on this object itself, not only in the output.
     */
    public JSONObject toJSonForUpdate() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("word_id", id);
            jo.put("display", display);
            if (TextUtils.isEmpty(type)) {
                type = "token";
            }
            jo.put("type", type);
            if (operation == 1) {
                jo.put("opt", "+");
            } else if (operation == -1) {
                jo.put("opt", "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo;
    }

}
