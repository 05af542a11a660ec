package com.wellatro.news.ui.newslist.data.template;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The bottom line of a template card: two texts with their colours, and a small label on the left
 * with its text colour and, when it has one, its background.
 */
public class TemplateBottom implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text1;
    public String text1Color;
    public String text2;
    public String text2Color;
    public String leftIconText;
    public String leftIconTextColor;
    public String leftIconBg;
    public boolean leftIconHasBg;

    /**
     * Reads the bottom line from the keys of the template item itself.
     */
    public static TemplateBottom fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        TemplateBottom bottom = new TemplateBottom();
        bottom.text1 = object.optString("text1");
        bottom.text1Color = object.optString("text1_color");
        bottom.text2 = object.optString("text2");
        bottom.text2Color = object.optString("text2_color");
        bottom.leftIconText = object.optString("left_icon_text");
        bottom.leftIconTextColor = object.optString("left_icon_text_color");
        bottom.leftIconBg = object.optString("left_icon_bg");
        bottom.leftIconHasBg = object.optBoolean("left_icon_has_bg");
        return bottom;
    }
}
