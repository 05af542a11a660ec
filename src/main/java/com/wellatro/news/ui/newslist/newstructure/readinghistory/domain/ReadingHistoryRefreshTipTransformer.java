package com.wellatro.news.ui.newslist.newstructure.readinghistory.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.NullDataException;

/**
 * Tips of a failed reading-history refresh. The repository reports an empty history as
 * NullDataException: that is no fault, so it shows no refresh tip, and the empty view tells that
 * nothing has been read yet. Other failures keep the generic tips.
 */
public class ReadingHistoryRefreshTipTransformer extends GenericRefreshExceptionTipsTransformer<RefreshResponse<Card>> {

    @Override
    public void changeNullDataErrorMessage(NullDataException exception) {
        exception.setRefreshTip("");
        exception.setContentTip("还没看过文章哦");
    }
}
