/*
 * Tip item for a failed load. It passes the error drawable and the caller's message unchanged to
 * XimaTipBean.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.jalrelia.wellatro.R;

public class XimaErrorTipBean extends XimaTipBean {
    private static final long serialVersionUID = 7696487384037990949L;

    public XimaErrorTipBean(String message) {
        super(R.drawable.ic_video_error, message);
    }
}
