/*
 * Wires the daily theme channel: one refresh-scoped NormalChannelRepository built from local,
 * daily-theme remote and offline data sources plus a shared helper. It is then exposed as the
 * updatable card list repository and as the reference counter. A nested module binds
 * DailyThemePresenter as both the refresh-page presenter and the channel presenter. Because the
 * bindings point at the scoped provider, consumers within one refresh scope share a single
 * repository.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyThemeRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyThemePresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class DailyThemeModule {
    /**
     * Refresh-scoped, so one repository per scope; the remote source passed to the constructor is
     * the daily theme one.
     */
    @RefreshScope
    @Provides
    public static NormalChannelRepository provideNormalChannelRepository(
            ChannelData channelData,
            NormalChannelRepositoryFactory repositoryFactory,
            NormalChannelLocalDataSource localDataSource,
            DailyThemeRemoteDataSource remoteDataSource,
            NormalChannelOfflineDataSource offlineDataSource,
            GenericCardRepositoryHelper repositoryHelper) {
        return new NormalChannelRepository(localDataSource, remoteDataSource, offlineDataSource, repositoryHelper);
    }

    /**
     * Both interface bindings resolve to the same scoped repository instance.
     */
    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(NormalChannelRepository repo);

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(NormalChannelRepository repo);

    /**
     * Kept as its own module, so a component has to include it explicitly to receive these
     * presenter bindings.
     */
    @dagger.Module
    public static abstract class NormalChannelPresenterDeclarations {
        @Binds
        public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(DailyThemePresenter presenter);

        @Binds
        public abstract IChannelPresenter bindChannelPresenter(DailyThemePresenter presenter);
    }
}
