/*
 * Sets the user-facing tips for failures when the favourites list refreshes. For a null-data
 * result, one string resource becomes both the refresh tip and the content tip. API error code 31
 * gets a different string for both tips and turns off retry, while every other code leaves the
 * exception unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

public class XimaFavoriteRefreshExceptionTipsTransformer<Response extends RefreshResponse>
        extends GenericRefreshExceptionTipsTransformer {
    @Override
    public void changeNullDataErrorMessage(NullDataException exception) {
        // The same resource is used for both tips, so the refresh message and the in-content
        // message match.
        exception.setRefreshTip(ResourceUtil.getString(2131887274));
        exception.setContentTip(ResourceUtil.getString(2131887274));
    }

    @Override
    public void changeApiErrorMessage(int apiErrorCode, FetchDataFailException exception) {
        // Only code 31 is handled; any other code falls through the switch and keeps the tips and
        // retry flag it already had.
        switch (apiErrorCode) {
            case 31: // not retryable
                exception.setRefreshTip(ResourceUtil.getString(2131888392));
                exception.setContentTip(ResourceUtil.getString(2131888392));
                exception.setCanRetry(false);
                break;
        }

    }
}
