package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * Turns the errors of the FM station, category and content list refreshes into the generic refresh
 * and content tips.
 */
public class FMStationRefreshExceptionTipsTransformer<Response extends RefreshResponse>
        extends GenericRefreshExceptionTipsTransformer<Response> {
}
