package com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.data.XimaRepository;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import io.reactivex.Scheduler;

import javax.inject.Inject;

/**
 * Reads the cached tracks of the player list.
 */
@RefreshScope
public class XimaReadCacheUseCase extends ReadCacheUseCase<Track> {

    @Inject
    public XimaReadCacheUseCase(XimaRepository repository,
            @IO Scheduler threadScheduler,
            @UI Scheduler postThreadScheduler) {
        super(repository, threadScheduler, postThreadScheduler);
    }
}
