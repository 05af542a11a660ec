/*
 * Declares the FM channel's bindings: interface roles mapped onto the FM repository and presenter,
 * plus static providers for the remote and offline data sources and the card helper. It also
 * includes NewsListDeclarations and NormalChannelTransformerModule, so their list-view and
 * transformer bindings join the same graph.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data.FmChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation.FmChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.NewsListDeclarations;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(
        includes = {
                NewsListDeclarations.class,
                NormalChannelTransformerModule.class
        }
)
public abstract class FmModule {

    // Both IUpdatableCardListRepository and IReferenceCounter resolve to FmChannelRepository, so
    // code asking for either one gets the single repository that the component caches.
    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(FmChannelRepository repository);

    // IChannelPresenter and IRefreshPagePresenter<Card> both resolve to FmChannelPresenter, which
    // puts one presenter behind both interfaces.
    @Binds
    public abstract IChannelPresenter bindChannelPresenter(FmChannelPresenter presenter);

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(FmChannelRepository repository);

    // This method is static and uses no module state, so the component calls it without an
    // FmModule instance. The component also caches its result, so there is one helper per
    // component.
    @RefreshScope
    @Provides
    public static GenericCardRepositoryHelper provideGenericCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @Binds
    public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(FmChannelPresenter presenter);

    @RefreshScope
    @Provides
    public static NormalChannelRemoteDataSource provideNormalChannelRemoteDataSource() {
        return new NormalChannelRemoteDataSource();
    }

    @RefreshScope
    @Provides
    public static NormalChannelOfflineDataSource provideNormalChannelOfflineDataSource() {
        return new NormalChannelOfflineDataSource();
    }
}
