package com.wellatro.news.ui.newslist.data.template;

/**
 * Template 3: the common template fields, a summary and a bottom line.
 */
public class Template3 extends BaseTemplate {
    private static final long serialVersionUID = 1L;

    public String summary;
    public TemplateBottom bottom;
}
