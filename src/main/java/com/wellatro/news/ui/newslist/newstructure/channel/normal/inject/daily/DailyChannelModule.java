/*
 * Wires the daily channel into Dagger the same way the common normal module does, with two
 * differences: the repository is built with DailyChannelRemoteDataSource as its remote source, and
 * both presenter interfaces resolve to DailyChannelPresenter. The repository still comes from the
 * shared NormalChannelRepositoryFactory. It is exposed as IReferenceCounter and
 * IUpdatableCardListRepository, so both share one instance per refresh scope.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.daily;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.DailyChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailyChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DailyChannelModule {
    /**
     * The factory caches by channel key alone, so if it already holds a repository for this key,
     * that repository is returned as is and the daily remote data source passed here is not used.
     */
    @RefreshScope
    @Provides
    public static NormalChannelRepository provideNormalChannelRepository(ChannelData channelData,
                                                                         NormalChannelRepositoryFactory repositoryFactory,
                                                                         NormalChannelLocalDataSource localDataSource,
                                                                         DailyChannelRemoteDataSource remoteDataSource,
                                                                         NormalChannelOfflineDataSource offlineDataSource,
                                                                         GenericCardRepositoryHelper repositoryHelper) {
        return repositoryFactory.create(channelData, localDataSource, remoteDataSource, offlineDataSource, repositoryHelper);
    }

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(NormalChannelRepository repository);

    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(NormalChannelRepository repository);

    /**
     * This nested class has the same simple name as the one in CommonNormalModule; its outer class
     * is what tells the two apart where a component lists its modules.
     */
    @Module
    public abstract static class NormalChannelPresenterDeclarations {

        /**
         * Both presenter bindings resolve to DailyChannelPresenter, so one class fills the channel
         * role and the refresh-page role.
         */
        @Binds
        public abstract IChannelPresenter bindChannelPresenter(DailyChannelPresenter presenter);

        @Binds
        public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(DailyChannelPresenter presenter);
    }
}
