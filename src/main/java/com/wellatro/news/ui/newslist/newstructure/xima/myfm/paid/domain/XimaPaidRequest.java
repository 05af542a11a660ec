package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the audio albums the user has bought. It has no parameters.
 */
public class XimaPaidRequest extends RefreshRequest {
}
