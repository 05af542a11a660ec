/*
 * Tip item for an empty list. It pairs the empty-state drawable with a description string looked
 * up through ContextUtil's context each time one is constructed.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.jalrelia.wellatro.R;

import com.wellatro.news.util.ContextUtil;

public class XimaEmptyTipBean extends XimaTipBean {
    private static final long serialVersionUID = 1226083849956169363L;

    public XimaEmptyTipBean() {
        super(R.drawable.ic_video_empty, ContextUtil.getContext().getString(R.string.empty_xima_item_desc));
    }
}
