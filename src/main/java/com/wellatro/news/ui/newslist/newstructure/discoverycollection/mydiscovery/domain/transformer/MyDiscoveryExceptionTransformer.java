/*
 * Overrides two hooks of the generic exception tips transformer to set the user-facing tips for
 * refresh errors in this list. A network failure with error code 8 gets one string resource for
 * both tips and stays retryable. An empty-data error gets a different string for both tips and is
 * marked as not retryable.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.transformer;

import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;

public class MyDiscoveryExceptionTransformer<Response extends RefreshResponse<ThemeSubscribedChannel>> extends GenericRefreshExceptionTipsTransformer<Response> {
    @Override
    public void changeNetworkErrorMessage(int errorCode, FetchDataFailException fetchDataFailException) {
        switch (errorCode) {
            case 8:
                fetchDataFailException.setRefreshTip(ResourceUtil.getString(2131886536));
                fetchDataFailException.setContentTip(ResourceUtil.getString(2131886536));
                fetchDataFailException.setCanRetry(true);
                break;
            // Any other error code leaves the exception unchanged here.
            default:
        }
    }

    @Override
    public void changeNullDataErrorMessage(NullDataException nullDataException) {
        nullDataException.setRefreshTip(ResourceUtil.getString(2131887278));
        nullDataException.setContentTip(ResourceUtil.getString(2131887278));
        nullDataException.setCanRetry(false);
    }
}
