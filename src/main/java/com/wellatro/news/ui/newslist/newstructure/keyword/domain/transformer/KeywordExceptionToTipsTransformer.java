/*
 * For keyword responses, overrides the base refresh-tips transformer's hook that receives every
 * BaseFetchDataFailException, setting only the refresh tip to an empty string and leaving the
 * exception's other tips untouched here.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;

public class KeywordExceptionToTipsTransformer extends GenericRefreshExceptionTipsTransformer<KeywordResponse> {

    @Override
    public void changeAllMessage(BaseFetchDataFailException e) {
        e.setRefreshTip("");
    }


}
