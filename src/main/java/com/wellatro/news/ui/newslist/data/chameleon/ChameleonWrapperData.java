/*
 * Builds a generic card from a JSON object by filling the base Card fields, keeping the whole JSON
 * text and its chameleon_id, and dropping one card shape whose document list is empty.
 */
package com.wellatro.news.ui.newslist.data.chameleon;

import com.wellatro.news.data.card.Card;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Generic card wrapping the raw json of a Chameleon template module.
 */
public class ChameleonWrapperData extends Card {

    /**
     * 原始json全文
     */
    public String originalJsonStr;
    /**
     * 每个卡片模块的唯一标识
     */
    public String templateId;
    
    public static ChameleonWrapperData fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ChameleonWrapperData result = new ChameleonWrapperData();
        Card.fromJson(result, jsonObject);

        result.originalJsonStr = jsonObject.toString();
        result.templateId = jsonObject.optString("chameleon_id");

        // Only hot_channel_list cards with display type 873 need a non-empty documents array; a
        // missing or empty array makes this return null instead of a card.
        if (result.cType.equals("hot_channel_list") && result.displayType == 873) {
            // 看了你还喜欢主动订阅列表的card没有添加元素
            JSONArray jsonArray = jsonObject.optJSONArray("documents");
            if (jsonArray == null || jsonArray.length() <= 0) {
                return null;
            }
        }

        return result;
    }
}
