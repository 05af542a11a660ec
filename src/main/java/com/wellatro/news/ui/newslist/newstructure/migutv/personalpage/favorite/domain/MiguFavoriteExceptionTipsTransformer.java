/*
 * Sets the content tip of a NullDataException from the favorites list, which the repository raises
 * when the first page is empty, to a string taken from app resources.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.NullDataException;

public class MiguFavoriteExceptionTipsTransformer extends GenericRefreshExceptionTipsTransformer<MiguFavoriteResponse> {

    @Override
    public void changeNullDataErrorMessage(NullDataException e) {
        e.setContentTip(ResourceUtil.getString(2131887123));
    }
}
