/*
 * Parses a header card holding a scrollable list of sub items. fromJson runs parseCommonInfo, then
 * parseDetailInfo reads the header and more-link keys and the cardExtend section, and walks items,
 * building a TemplateComplexSingleLayer or TemplateComplexTwoLayer for each according to
 * subTemplateLayerCount. While walking it counts 2007 and 2008 entries, and fromJson returns null
 * when that count is below two, so callers must handle a null card.
 */
package com.wellatro.news.ui.newslist.data.template;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateComplexTopLayer extends BaseTemplate {
    private static final long serialVersionUID = 1L;
    /**
     * Counted for each items entry whose template_id is 2007 or 2008, before the layer check.
     */
    public int template2007or2008num = 0;

    public static class CardExtend implements Serializable {
        public static final int DISPLAY_TYPE_OLYMPIC_CSS_DTYPE = 1009;
        private String adPic;
        private String adPicNight;
        private Integer cssDtype;
        private String cardCss;

        public String getCardCss() {
            return cardCss;
        }

        public void setCardCss(String cardCss) {
            this.cardCss = cardCss;
        }

        private Boolean isBlank;

        public Boolean getBlank() {
            return isBlank;
        }

        public void setBlank(Boolean blank) {
            isBlank = blank;
        }

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getAdPicNight() {
            return adPicNight;
        }

        public void setAdPicNight(String adPicNight) {
            this.adPicNight = adPicNight;
        }

        public Integer getCssDtype() {
            return cssDtype;
        }

        public void setCssDtype(Integer cssDtype) {
            this.cssDtype = cssDtype;
        }
    }

    public String topItemId;
    public String headerTitle;
    public String headerLeftIcon;
    public String headerRightIcon;
    public String headerAdIcon;
    public String headerMoreText;
    public boolean headerMore;
    public boolean itemMore;
    public String itemMoreAction;
    public String itemMoreActionParams;
    public String itemMoreText;
    public String itemMoreTopItemId;
    /**
     * Sub items in JSON order; entries whose id gives 0 layers are left out, so this can be
     * shorter than the items array.
     */
    public ArrayList<BaseTemplate> subTemplates = new ArrayList<>();
    /**
     * Total leaf items: 1 for each single-layer entry plus the allItemCount of each two-layer
     * entry. For items with ids 2007, 2008 and a 2004 holding three entries, subTemplates gets 3
     * entries, allItemCount becomes 5, and the 2007/2008 count of 2 lets fromJson return the card.
     */
    public int allItemCount;
    public CardExtend cardExtend = new CardExtend();

    public static TemplateComplexTopLayer fromJson(JSONObject object) {
        TemplateComplexTopLayer topLayerTemplate = new TemplateComplexTopLayer();
        BaseTemplate.parseCommonInfo(topLayerTemplate, object);
        topLayerTemplate.parseDetailInfo(object);
        // the card is only usable with at least two 2007/2008 sub items
        if (topLayerTemplate.template2007or2008num < 2) {
            return null;
        }
        return topLayerTemplate;
    }

    public void parseDetailInfo(JSONObject object) {
        topItemId = object.optString("topitem_id");
        headerTitle = object.optString("header_title");
        headerLeftIcon = object.optString("header_left_icon");
        headerRightIcon = object.optString("header_right_icon");
        headerAdIcon = object.optString("ad_image");
        headerMore = object.optBoolean("header_more");
        headerMoreText = object.optString("header_more_text");

        itemMore = object.optBoolean("has_item_more");
        itemMoreText = object.optString("item_more_text");
        itemMoreTopItemId = object.optString("item_more_topitem_id");
        itemMoreAction = object.optString("item_more_action");
        // Held as JSON text, null when absent; read back through
        // getItemMoreActionParamsJsonObject.
        JSONObject obj = object.optJSONObject("item_more_actionParams");
        if (obj != null) {
            itemMoreActionParams = obj.toString();
        }
        JSONObject extendObj = object.optJSONObject("cardExtend");
        if (extendObj != null) {
            cardExtend.adPic = extendObj.optString("adPic");
            cardExtend.adPicNight = extendObj.optString("adPicNight");
            // Autoboxed from optInt, so a missing cssDtype key gives 0; cssDtype is null only when
            // no cardExtend object arrived.
            cardExtend.cssDtype = extendObj.optInt("cssDtype");
            cardExtend.cardCss = extendObj.optString("cardCss");
            cardExtend.isBlank = extendObj.optBoolean("isBlank");
        }
        JSONArray jsonArray = object.optJSONArray("items");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry is fetched with optJSONObject(i) once for its id and again by the sub
                // parser.
                int templateId = jsonArray.optJSONObject(i).optInt("template_id");
                if (templateId == TEMPLATE_2007 || templateId == TEMPLATE_2008) {
                    template2007or2008num++;
                }
                if (subTemplateLayerCount(templateId) == 1) {
                    subTemplates.add(TemplateComplexSingleLayer.fromJson(jsonArray.optJSONObject(i)));
                    allItemCount++;
                } else if (subTemplateLayerCount(templateId) == 2) {
                    TemplateComplexTwoLayer templateComplexTwoLayer = TemplateComplexTwoLayer.fromJson(jsonArray.optJSONObject(i));
                    subTemplates.add(templateComplexTwoLayer);
                    allItemCount += templateComplexTwoLayer.allItemCount;
                }
            }
        }
    }

    /**
     * Any exception while parsing itemMoreActionParams is swallowed and an empty object returned,
     * so the result is never null.
     */
    public JSONObject getItemMoreActionParamsJsonObject() {
        try {
            return new JSONObject(itemMoreActionParams);
        } catch (Exception e) {
        }
        return new JSONObject();
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
