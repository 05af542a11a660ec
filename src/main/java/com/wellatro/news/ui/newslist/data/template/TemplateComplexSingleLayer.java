/*
 * Parses one complex-layout entry, used alone or inside the two-layer and top-layer cards.
 * fromJson runs parseCommonInfo, then parseDetailInfo for the display keys plus an optional battle
 * section and extend section, then builds the bottom bar with TemplateBottom.fromJson from the
 * same object. The title, image and operation fields here hide same-named inherited fields;
 * parseCommonInfo fills the inherited ones and parseDetailInfo fills these from the same keys, so
 * both copies match after fromJson.
 */
package com.wellatro.news.ui.newslist.data.template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateComplexSingleLayer extends BaseTemplate {
    private static final long serialVersionUID = 1L;

    /**
     * One side of a score comparison; position keeps the raw cardBattlePosition text, which the
     * two constants name.
     */
    public static class CardBattle implements Serializable {
        public static final String POSITION_LEFT = "left";
        public static final String POSITION_RIGHT = "right";
        public String score;
        public String position;
        public String image;
        public String text;
    }

    public static class CardExtend implements Serializable {
        private String itemName;
        private String itemIcon;

        /**
         * Boxed, so it and its getter stay null until a cardExtend object is parsed.
         */
        private Boolean isBlank;

        public Boolean getBlank() {
            return isBlank;
        }

        public void setBlank(Boolean blank) {
            isBlank = blank;
        }

        public String getItemIcon() {
            return itemIcon;
        }

        public void setItemIcon(String itemIcon) {
            this.itemIcon = itemIcon;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    public String topItemId;
    public String title;
    public String titleColor;
    public String subTitle;
    public String summary;
    public String summaryColor;
    public String image;
    public String topRightTag;
    public String topRightTagBg;
    public String count;
    public boolean isOrder;
    public String operation;
    public TemplateBottom bottom;
    public String time;
    public List<CardBattle> cardBattles;
    /**
     * Created up front so cardExtend itself is never null even without a cardExtend key; its
     * fields then stay null.
     */
    public CardExtend cardExtend = new CardExtend();

    public static TemplateComplexSingleLayer fromJson(JSONObject object) {
        TemplateComplexSingleLayer singleLayerTemplate = new TemplateComplexSingleLayer();
        BaseTemplate.parseCommonInfo(singleLayerTemplate, object);
        singleLayerTemplate.parseDetailInfo(object);
        singleLayerTemplate.bottom = TemplateBottom.fromJson(object);
        return singleLayerTemplate;
    }

    public void parseDetailInfo(JSONObject object) {
        topItemId = object.optString("topitem_id");
        title = object.optString("title");
        subTitle = object.optString("sub_title");
        image = object.optString("image");
        topRightTag = object.optString("top_right_tag");
        topRightTagBg = object.optString("top_right_tag_bg");
        count = object.optString("count");
        summary = object.optString("summary");
        titleColor = object.optString("title_color");
        summaryColor = object.optString("summary_color");
        // Only the integer 1 sets isOrder; a missing key or any other value gives false.
        isOrder = object.optInt("is_order") == 1;
        operation = object.optString("operation");
        JSONObject battleObj = object.optJSONObject("cardBattle");
        // time and cardBattles stay null without a cardBattle object; with a battle array each
        // element becomes one CardBattle in array order, and an empty array yields an empty,
        // non-null list.
        if (battleObj != null) {
            time = battleObj.optString("battleTime");
            JSONArray jsonArray = battleObj.optJSONArray("battle");
            if (jsonArray != null) {
                cardBattles = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CardBattle cardBattle = new CardBattle();
                    JSONObject item = jsonArray.optJSONObject(i);
                    cardBattle.text = item.optString("cardBattleText");
                    cardBattle.image = item.optString("cardBattleImage");
                    cardBattle.position = item.optString("cardBattlePosition");
                    cardBattle.score = item.optString("cardBattleScore");
                    cardBattles.add(cardBattle);
                }
            }
        }
        JSONObject extendObj = object.optJSONObject("cardExtend");
        if (extendObj != null) {
            // The outer class may assign the nested class's private fields directly.
            cardExtend.itemName = extendObj.optString("itemName");
            cardExtend.itemIcon = extendObj.optString("itemIcon");
            cardExtend.isBlank = extendObj.optBoolean("isBlank");
        }
    }
}
