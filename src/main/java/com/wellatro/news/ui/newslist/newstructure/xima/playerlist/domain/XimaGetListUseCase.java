package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.GetListUseCase;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * The get-list use case of Xima. It loads on the IO scheduler and posts results on the UI scheduler.
 */
@RefreshScope
public class XimaGetListUseCase extends GetListUseCase<Track, XimaRequest, XimaResponse> {

    @Inject
    public XimaGetListUseCase(XimaRepository repository,
                              @IO Scheduler threadScheduler,
                              @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
