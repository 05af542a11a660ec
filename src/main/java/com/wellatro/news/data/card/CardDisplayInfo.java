package com.wellatro.news.data.card;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a card shows its header and footer, and where they lead, read from the card's
 * "display_info".
 */
public class CardDisplayInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String url;
    public String headerName;
    public String headerNameColor;
    public String headerNameBgColor;
    public String headerTitle;
    public String headerTitleColor;
    public String headerIcon;
    public String headerImage;
    public String headerBgImage;
    public String footerTitle;
    public String adImage;
    public String action;
    public String actionType;
    public String targetName;
    public String targetNameImg;
    public String targetImageUrl;
    public int targetDisplayFlag;

    /**
     * Sets card.mDisplayInfo from the "display_info" object of json. A card without one gets an
     * empty CardDisplayInfo, so callers may read its fields.
     */
    public static void fromJSON(Card card, JSONObject json) {
        if (card == null) {
            return;
        }
        CardDisplayInfo info = new CardDisplayInfo();
        JSONObject obj = json == null ? null : json.optJSONObject("display_info");
        if (obj != null) {
            info.name = obj.optString("name");
            info.url = obj.optString("url");
            info.headerName = obj.optString("headerName");
            info.headerNameColor = obj.optString("headerNameColor");
            info.headerNameBgColor = obj.optString("headerNameBgColor");
            info.headerTitle = obj.optString("headerTitle");
            info.headerTitleColor = obj.optString("headerTitleColor");
            info.headerIcon = obj.optString("headerIcon");
            info.headerImage = obj.optString("headerImage");
            info.headerBgImage = obj.optString("headerBgImage");
            info.footerTitle = obj.optString("footerTitle");
            info.adImage = obj.optString("adImage");
            info.action = obj.optString("action");
            info.actionType = obj.optString("actionType");
            info.targetName = obj.optString("targetName");
            info.targetNameImg = obj.optString("targetNameImg");
            info.targetImageUrl = obj.optString("targetImageUrl");
            info.targetDisplayFlag = obj.optInt("targetDisplayFlag");
        }
        card.mDisplayInfo = info;
    }
}
