package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.uncertainlocal;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

/**
 * Supplies the use case that switches the user's location for the uncertain-local channel.
 */
@Module
public class UnCertainLocalChannelModule {

    @RefreshScope
    @Provides
    public SwitchLocationUseCase provideSwitchLocationUseCase(LocationRepository repository,
                                                              @IO Scheduler subscribeScheduler,
                                                              @UI Scheduler postScheduler) {
        return new SwitchLocationUseCase(repository, subscribeScheduler, postScheduler);
    }
}
