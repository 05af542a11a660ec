/*
 * Parses a card grouping a titled list of entries: fromJson runs parseCommonInfo, then
 * parseDetailInfo turns every items element into a TemplateComplexSingleLayer whatever its own
 * template_id.
 */
package com.wellatro.news.ui.newslist.data.template;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateComplexTwoLayer extends BaseTemplate {
    private static final long serialVersionUID = 1L;
    public ArrayList<TemplateComplexSingleLayer> complexItems = new ArrayList<>();
    public String title;
    /**
     * Fixed at 3; parseDetailInfo does not read it from JSON.
     */
    public int itemCount = 3;
    /**
     * Incremented once per parsed entry, so it equals complexItems.size(); TemplateComplexTopLayer
     * adds it to its own total.
     */
    public  int allItemCount = 0;

    public static TemplateComplexTwoLayer fromJson(JSONObject object) {
        TemplateComplexTwoLayer twoLayerTemplate = new TemplateComplexTwoLayer();
        BaseTemplate.parseCommonInfo(twoLayerTemplate, object);
        twoLayerTemplate.parseDetailInfo(object);
        return twoLayerTemplate;
    }

    public void parseDetailInfo(JSONObject object) {
        title = object.optString("title");
        JSONArray jsonArray = object.optJSONArray("items");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                complexItems.add(TemplateComplexSingleLayer.fromJson(jsonArray.optJSONObject(i)));
                allItemCount++;
            }
        }
    }
}
