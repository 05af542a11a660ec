/*
 * Sub-item holder for template 2005: it shows a title and a summary from a
 * TemplateComplexSingleLayer. In day mode the text colours come from colour strings in the
 * template, and resource colours are used otherwise. showItemData reads the template that
 * onBindSelfTemplate stored, and a click reports the sub-template action against topTemplate
 * before opening the document.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.nightmode.preference.NightModeConfig;

public class TemplateSubViewHolder2005 extends BaseTemplateItemViewHolder {

    public TemplateComplexSingleLayer template;
    public TextView title;
    public TextView subTitle;

    public TemplateSubViewHolder2005(View itemView) {
        super(itemView);
        init();
    }

    public void init() {
        title = (TextView) itemView.findViewById(R.id.item_title);
        subTitle = (TextView) itemView.findViewById(R.id.item_subtitle);
        // Marks the item view with its template type 2005 under the tag_template_type key.
        itemView.setTag(R.id.tag_template_type, 2005);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate template) {
        this.template = (TemplateComplexSingleLayer) template;
    }

    @Override
    public void onClick(View v) {
        templateHelper.reportProcessSubTemplateAction(topTemplate, template);
        templateHelper.openDoc(template);
    }

    @Override
    public void showItemData() {
        title.setText(template.title);
        subTitle.setText(template.summary);
        int titleDefaultColor, subTitleDefaultColor;
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        // In night mode, or when titleColor is empty, the title uses the card_style_2005_titleText
        // resource; otherwise it uses the parsed string, for example "#333333". Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        titleDefaultColor = nightMode || TextUtils.isEmpty(template.titleColor) ?
                getResources().getColor(R.color.card_style_2005_titleText) :
                Color.parseColor(template.titleColor);
        // The subtitle has its own night resource, while the title uses the same resource in both
        // modes. In day mode the subtitle uses summaryColor when it is non-empty, and the day
        // resource otherwise.
        subTitleDefaultColor = nightMode ? getResources().getColor(R.color.card_style_2005_subtitleTextNight) :
                (TextUtils.isEmpty(template.summaryColor) ?
                getResources().getColor(R.color.card_style_2005_subtitleText) :
                Color.parseColor(template.summaryColor));
        title.setTextColor(titleDefaultColor);
        subTitle.setTextColor(subTitleDefaultColor);
    }
}
