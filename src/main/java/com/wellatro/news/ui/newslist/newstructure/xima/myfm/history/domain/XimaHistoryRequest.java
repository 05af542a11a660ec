package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the audio the user has listened to. It has no parameters.
 */
public class XimaHistoryRequest extends RefreshRequest {
}
