/*
 * Customises the generic refresh-failure tip transformer for play history by overriding
 * changeAllMessage.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

public class XimaHistoryRefreshExceptionTipsTransformer<Response extends RefreshResponse> extends GenericRefreshExceptionTipsTransformer {
    @Override
    public void changeAllMessage(BaseFetchDataFailException ex) {
        // The refresh tip and the content tip are both set from the same string resource, so the
        // two messages always match.
        ex.setRefreshTip(ResourceUtil
                .getString(2131887274));
        ex.setContentTip(ResourceUtil
                .getString(2131887274));
    }
}
