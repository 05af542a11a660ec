/*
 * Fills both the refresh tip and the content tip of a failed search fetch with one of two string
 * resources, picked by the kind of failure. Null data and API error type 44 get the first
 * resource; network errors, every other API error type and any other throwable get the second.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain.transformer;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

/**
 * @description 针对于搜索结果的异常信息处理
 */
public class SearchExceptionToTipsTransformer extends GenericRefreshExceptionTipsTransformer<KeywordResponse> {
    @Override
    public void changeNullDataErrorMessage(NullDataException e) {
        // The same looked-up string goes into both tips, so the two never differ for one failure.
        String message = ResourceUtil.getString(2131887848);
        e.setRefreshTip(message);
        e.setContentTip(message);
    }

    @Override
    public void changeNetworkErrorMessage(int type, FetchDataFailException e) {
        String message = ResourceUtil.getString(2131886613);
        e.setRefreshTip(message);
        e.setContentTip(message);
    }

    @Override
    public void changeApiErrorMessage(int type, FetchDataFailException e) {
        String message;

        // Only the exact value 44 takes this branch: type 44 gets the null-data string, while type
        // 45 or any other value falls through to the network-error string.
        if (type == 44) {
            message = ResourceUtil.getString(2131887848);
            e.setRefreshTip(message);
            e.setContentTip(message);
        } else {
            message = ResourceUtil.getString(2131886613);
            e.setRefreshTip(message);
            e.setContentTip(message);
        }
    }

    @Override
    public void changeOtherErrorMessage(Throwable throwable, FetchDataFailException e) {
        String message = ResourceUtil.getString(2131886613);
        e.setRefreshTip(message);
        e.setContentTip(message);
    }
}
