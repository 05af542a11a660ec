/*
 * Declares the Dagger bindings for the Insight channel. It provides one refresh-scoped repository,
 * built by InsightChannelRepositoryFactory from the channel data, three data sources and a
 * repository helper, and it exposes that same repository under two interfaces through alias
 * bindings. The nested module separately maps two presenter interfaces onto
 * InsightChannelPresenter, so a component can include the presenter bindings independently of the
 * repository ones.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.data.InsightChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class InsightNormalModule {

    @RefreshScope
    @Provides
    public static InsightChannelRepository provideNormalChannelRepository(ChannelData channelData,
                                                                         InsightChannelRepositoryFactory repositoryFactory,
                                                                         InsightChannelLocalDataSource localDataSource,
                                                                         InsightChannelRemoteDataSource remoteDataSource,
                                                                         InsightChannelOfflineDataSource offlineDataSource,
                                                                         GenericCardRepositoryHelper repositoryHelper){
        // All construction is delegated to the factory, and the arguments are passed in its
        // parameter order.
        return repositoryFactory.create(channelData,localDataSource,remoteDataSource,offlineDataSource,repositoryHelper);
    }

    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(InsightChannelRepository repository);

    /**
     * Same scoped repository seen as IReferenceCounter, so reference counting and list updates act
     * on one object.
     */
    @Binds
    public abstract IReferenceCounter bindReferenceCounter(InsightChannelRepository repository);

    @Module
    public static abstract class InsightChannelPresenterDeclarations {

        /**
         * Both presenter interfaces resolve to InsightChannelPresenter; whether they share one
         * instance depends on that class's own scope, not on these bindings.
         */
        @Binds
        public abstract IChannelPresenter bindChannelPresenter(InsightChannelPresenter presenter);

        @Binds
        public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(InsightChannelPresenter
                                                                                     presenter);
    }
}
