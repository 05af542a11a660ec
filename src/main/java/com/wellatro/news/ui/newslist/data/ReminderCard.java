/*
 * Parses a reminder banner card: a background with a title plus one action button. The button's
 * text, colors, images and action come from the "cardDisplayInfo" and "btnDisplayInfo" JSON
 * objects. fromJSON fills the common ContentCard fields, copies the display values and normalizes
 * the button style. It then runs specialCheck and returns null when required text or action data
 * is missing. The constants hold the action names, action type and button styles that callers
 * compare against these fields.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "reminder")
public class ReminderCard extends ContentCard {
    private static final long serialVersionUID = 3L;

    public static final String ACTIONTYPE_NATIVE = "native";

    public static final String ACTION_LOCATION_PERMISSION = "location_permission";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_CHANNEL_ADVANCE = "channel_advance";

    public static final String Display_Button = "button";
    public static final String Display_Icon = "icon";


    public static final int REQUEST_LOCATION_PERMISSION = 110;

    /**
     * Starts as a button, but fromJSON overwrites it with the raw "btn_style" value.
     */
    public String btn_style = Display_Button;

    // 默认的颜色
    public String default_color = "#129aee";

    public String remind_bg_url;        //cardDisplayInfo.headerBgImage; 直接作为背景图
    public int remind_bg_res;            //没有背景url时使用的默认背景图资源
    public String remind_title;        //cardDisplayInfo.headerTitle; 背景中间的文本
    public String remind_title_color;    //cardDisplayInfo.headerTitleColor; 背景中间的文本颜色
    public String remind_btn_bg_url;            //btnDisplayInfo.headerBgImage 按钮的背景图
    public String remind_btn_title;            //btnDisplayInfo.headerTitle 按钮的文本
    public String remind_btn_title_color;    //btnDisplayInfo.headerTitleColor 按钮的文本颜色
    public String remind_btn_action;            //btnDisplayInfo.action 点击按钮后,需要进行的操作,eg: location_permission
    public String remind_btn_actionType;    //btnDisplayInfo.actionType 点击按钮后,需要进行的操作的类型

    @Nullable
    public static ReminderCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ReminderCard card = new ReminderCard();
        ContentCard.fromJSON(card, jsonObject);
        // Both objects are read in one try block. If "cardDisplayInfo" is missing, getJSONObject
        // throws and the button fields are skipped too. Either missing object therefore leaves
        // required fields null, and specialCheck then rejects the card.
        try {
            JSONObject cardObj = jsonObject.getJSONObject("cardDisplayInfo");
            if (cardObj != null) {
                card.remind_bg_url = cardObj.optString("headerBgImage");
                card.remind_title = cardObj.optString("headerTitle");
                card.remind_title_color = cardObj.optString("headerTitleColor");
            }
            JSONObject btnObj = jsonObject.getJSONObject("btnDisplayInfo");
            if (btnObj != null) {
                card.remind_btn_bg_url = btnObj.optString("headerBgImage");
                card.remind_btn_action = btnObj.optString("action");
                card.remind_btn_actionType = btnObj.optString("actionType");
                card.remind_btn_title = btnObj.optString("headerTitle");
                card.remind_btn_title_color = btnObj.optString("headerTitleColor");
            }
        } catch (Exception e) {
        }

        // optString returns an empty string when the key is absent, so in that case the default
        // "button" style is replaced by "".
        card.btn_style = jsonObject.optString("btn_style");

        //只有当按钮样式为icon的时候才需要检查是否有url
        if (!TextUtils.isEmpty(card.btn_style) && Display_Icon.equalsIgnoreCase(card.btn_style)
                && TextUtils.isEmpty(card.remind_btn_bg_url)) {
            // An "icon" style in any letter case, with no button background image, falls back to
            // "button" because there is no image to draw. For example, btn_style "ICON" with an
            // empty headerBgImage becomes "button".
            card.btn_style = Display_Button;
        }

        if (!card.specialCheck()) {
            return null;
        }

        return card;
    }

    /**
     * True only when the title, button title, action and action type are all non-empty and the
     * action is not "channel_advance", compared ignoring case. A reminder with that action is
     * always rejected. The background URL, colors and button image are optional.
     */
    private boolean specialCheck() {
        return !(TextUtils.isEmpty(remind_title) ||
                TextUtils.isEmpty(remind_btn_title) ||
                TextUtils.isEmpty(remind_btn_action) ||
                TextUtils.isEmpty(remind_btn_actionType) ||
                ACTION_CHANNEL_ADVANCE.equalsIgnoreCase(remind_btn_action));
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }
}
