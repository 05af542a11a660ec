package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The load-more use case of Xima. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaLoadMoreUseCase extends LoadMoreUseCase<Track, XimaRequest, XimaResponse> {

    @Inject
    public XimaLoadMoreUseCase(XimaRepository repository,
                               @IO Scheduler threadScheduler,
                               @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
