package com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the all audio categories. It has no parameters.
 */
public class XimaCategoryAllRequest extends RefreshRequest {
}
