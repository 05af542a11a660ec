package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalDataSource;
import com.wellatro.news.ui.newslist.newstructure.vertical.data.VerticalRepository;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BProfileVineRepositoryModule {

    /**
     * vineChannelFromId is the one bound by BProfileVineDataModule; the repository is registered
     * with the factory under it, as BProfileListRepositoryModule does for the list.
     */
    @RefreshScope
    @Provides
    public VerticalRepository provideVineVerticalRepository(
            final String vineChannelFromId,
            final VineProfileRepositoryFactory factory,
            final VerticalDataSource dataSource,
            final GenericCardRepositoryHelper helper
    ) {
        VerticalRepository repository = new VerticalRepository(dataSource, helper);
        factory.create(vineChannelFromId, repository);
        return repository;
    }
}
