/*
 * Customises the network error tips for discovery refreshes: when the error code is 8, the refresh
 * tip and the content tip on the exception both get the same string resource.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discovery.domain.transformer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.exception.FetchDataFailException;

public class DiscoveryRemoteExceptionTransformer<Response extends RefreshResponse<Card>> extends GenericRefreshExceptionTipsTransformer<Response> {

  @Override
  public void changeNetworkErrorMessage(int code, FetchDataFailException fdfe) {
    // Any other code leaves both tips on the exception exactly as this override received them.
    if (code == 8) {
      fdfe.setRefreshTip(ResourceUtil.getString(2131886536));
      fdfe.setContentTip(ResourceUtil.getString(2131886536));
    }
  }
}
