package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateBottom;

import org.json.JSONObject;

/**
 * Base of the 3xxx templates: the common template fields and the bottom line.
 */
public class Template3XBaseInfo extends BaseTemplate {
    private static final long serialVersionUID = 1L;

    public TemplateBottom bottom;

    public static void fromJson(Template3XBaseInfo templateInfo, JSONObject jsonObject) {
        BaseTemplate.fromJson(templateInfo, jsonObject);
        templateInfo.bottom = TemplateBottom.fromJson(jsonObject);
    }
}
