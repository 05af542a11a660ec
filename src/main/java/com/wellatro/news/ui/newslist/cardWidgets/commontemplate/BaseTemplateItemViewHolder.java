/*
 * Base holder for one item inside a template card. onBindViewHolder first records the enclosing
 * top-layer card, its position and its helper, then calls onBindSelfTemplate and then showItemData
 * in that order. Because of that order, a subclass overriding showItemData can read all four
 * fields. The bodies of onClick and showItemData are empty hooks for subclasses to fill.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.view.View;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;

public class BaseTemplateItemViewHolder extends BaseRecyclerHolder implements View.OnClickListener {

    public BaseTemplate template;
    public TemplateComplexTopLayer topTemplate;
    public int topLayerTemplatePos;
    public TemplateHelper templateHelper;

    public BaseTemplateItemViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(TemplateComplexTopLayer topTemplate, int topLayerTemplatePos, TemplateHelper templateHelper, BaseTemplate baseTemplate) {
        this.topTemplate = topTemplate;
        this.topLayerTemplatePos = topLayerTemplatePos;
        this.templateHelper = templateHelper;
        onBindSelfTemplate(baseTemplate);
        showItemData();

    }

    /**
     * Subclasses that override this should still store the template, because showItemData runs
     * right after it and may read it.
     */
    public void onBindSelfTemplate(BaseTemplate baseTemplate) {
        this.template = baseTemplate;
    }

    public void showItemData() {
    }

    @Override
    public void onClick(View v) {

    }
}
