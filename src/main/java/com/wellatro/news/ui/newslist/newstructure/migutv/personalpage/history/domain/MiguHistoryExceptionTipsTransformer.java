/*
 * Replaces the tip shown for a NullDataException, which the repository raises when the history
 * list is empty, with a string resource looked up through ResourceUtil.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.NullDataException;

public class MiguHistoryExceptionTipsTransformer extends GenericRefreshExceptionTipsTransformer<MiguHistoryResponse> {
    @Override
    public void changeNullDataErrorMessage(NullDataException error) {
        error.setContentTip(ResourceUtil.getString(2131887124));
    }
}
