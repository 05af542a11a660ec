package com.wellatro.news.ui.newslist.data.template;

/**
 * Template 2: the common template fields and a bottom line.
 */
public class Template2 extends BaseTemplate {
    private static final long serialVersionUID = 1L;

    public TemplateBottom bottom;
    public String cTypeText;
}
