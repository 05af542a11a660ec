package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;

/**
 * A single item view inside a two-layer template (2002, 2003): bound with the top template, the
 * template that holds it, its own item and the helper that its clicks go to.
 */
public interface TemplateSubSingleView {
    void onBind(BaseTemplate topTemplate, BaseTemplate parentTemplate, TemplateComplexSingleLayer template, TemplateHelper templateHelper);
}
