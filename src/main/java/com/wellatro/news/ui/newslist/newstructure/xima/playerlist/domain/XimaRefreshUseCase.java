/*
 * Defines the refresh use case for the album track list on top of XimaRepository, with work on the
 * @IO scheduler and results on the @UI scheduler. The constructor passes these to RefreshUseCase
 * and then registers three transformers in a fixed order. Only the last is specialised here.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshSuccessTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaRefreshUseCase extends RefreshUseCase<Track, XimaRequest, XimaResponse> {

  @Inject
  public XimaRefreshUseCase(XimaRepository repository, @IO Scheduler threadScheduler, @UI Scheduler postThreadScheduler) {
    super(repository, threadScheduler, postThreadScheduler);
    // The transformers are added one after another, in the order written. Changing that order
    // changes the order in which the base class receives them.
    addTransformer(new ModifyResponseBeforeSendToObserver<>());
    addTransformer(new GenericRefreshSuccessTipsTransformer<>());
    // Overridden so that a NullDataException raised during refresh gets its refresh tip set to the
    // message that the top has been reached.
    addTransformer(new GenericRefreshExceptionTipsTransformer<XimaResponse>() {
      @Override
      public void changeNullDataErrorMessage(NullDataException exception) {
        exception.setRefreshTip("顶部到头了");
      }
    });
  }
}
