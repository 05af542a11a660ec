/*
 * Wires the normal channel's repository and presenter into Dagger. provideNormalChannelRepository
 * does not build the repository directly: it asks the user-scoped NormalChannelRepositoryFactory,
 * which reuses one instance per channel key, and the result is cached for the refresh scope. That
 * same repository object is then exposed as both IReferenceCounter and
 * IUpdatableCardListRepository, so code injecting either interface shares its state. The nested
 * module binds NormalChannelPresenter to both presenter interfaces.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Dagger Module for "Normal" channel.
 */

@Module
public abstract class CommonNormalModule {
    /**
     * The factory keeps repositories across refresh scopes, so the data sources passed here take
     * effect only when no repository is cached yet for the channel key.
     */
    @RefreshScope
    @Provides
    public static NormalChannelRepository provideNormalChannelRepository(ChannelData channelData,
                                                                         NormalChannelRepositoryFactory repositoryFactory,
                                                                         NormalChannelLocalDataSource localDataSource,
                                                                         NormalChannelRemoteDataSource remoteDataSource,
                                                                         NormalChannelOfflineDataSource offlineDataSource,
                                                                         GenericCardRepositoryHelper repositoryHelper) {
        return repositoryFactory.create(channelData, localDataSource, remoteDataSource, offlineDataSource, repositoryHelper);
    }

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(NormalChannelRepository repository);

    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(NormalChannelRepository repository);

    /**
     * A separate nested module: Dagger does not include nested modules automatically, so these
     * presenter bindings apply only in components that list this class themselves.
     */
    @Module
    public abstract static class NormalChannelPresenterDeclarations {

        /**
         * Both presenter interfaces resolve to the same NormalChannelPresenter binding, so the
         * channel role and the refresh-page role are served by one class.
         */
        @Binds
        public abstract IChannelPresenter bindChannelPresenter(NormalChannelPresenter presenter);

        @Binds
        public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(NormalChannelPresenter presenter);
    }
}
