package com.wellatro.news.data.card;

import org.json.JSONObject;

import java.io.Serializable;

/** The small label that a card shows beside its title. */
public class CardLabel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;
    public String textColor;
    public String bgColor;
    public String borderColor;
    public boolean showBgColor;

    public static CardLabel fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CardLabel label = new CardLabel();
        label.text = json.optString("text");
        label.textColor = json.optString("textColor");
        label.bgColor = json.optString("bgColor");
        label.borderColor = json.optString("borderColor");
        label.showBgColor = json.optBoolean("showBgColor");
        return label;
    }
}
