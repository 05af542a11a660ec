/*
 * Binds one complex top-layer template through the inherited horizontal complex template binding,
 * building the extra action data that binding needs itself.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

public class TemplateSubViewHolder3005 extends TemplateComplexHorizontalViewHolder {

    public TemplateSubViewHolder3005(ViewGroup parent) {
        super(parent);
    }

    public void bindTopLayer(TemplateComplexTopLayer topLayer) {
        // The parent bind also takes action data, but this method gets only the top layer, so it
        // passes an empty RefreshData tagged "NewsContentView" with the item view's context.
        super.onBindViewHolder(topLayer, new ActionHelperRelatedData(
                RefreshData.emptyData("NewsContentView"), itemView.getContext()));
    }
}
