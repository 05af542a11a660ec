package com.wellatro.news.ui.comment.emotion;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One emotion: the text that stands for it in a comment (desc, such as "[smile]" or a gif name),
 * its image (res: a drawable name, an asset path, a file path or a url, as its group's resType
 * says), an optional preview image and whether it is offered in the panel. DEL is the delete key
 * of a panel page and NULL an empty cell.
 */
public class Emotion implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final Emotion DEL = new Emotion("", "delete_emotion");
    public static final Emotion NULL = new Emotion("", "");

    public String desc;
    public String res;
    public String priview;
    public boolean display = true;

    public Emotion() {
    }

    public Emotion(String desc, String res) {
        this.desc = desc;
        this.res = res;
    }

    /** Null for a missing object or one without a desc. */
    public static Emotion fromJson(JSONObject json) {
        if (json == null || TextUtils.isEmpty(json.optString("desc"))) {
            return null;
        }
        Emotion emotion = new Emotion(json.optString("desc"), json.optString("res"));
        emotion.priview = json.optString("priview", emotion.res);
        emotion.display = json.optBoolean("display", true);
        return emotion;
    }

    public String getDesc() {
        return desc;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    /** The preview image; the image itself when there is none. */
    public String getPriview() {
        return TextUtils.isEmpty(priview) ? res : priview;
    }

    public boolean isDisplay() {
        return display;
    }
}
