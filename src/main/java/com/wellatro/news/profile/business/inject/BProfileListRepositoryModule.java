/*
 * Builds the profile repository for the list feed from a data source and a card helper, then
 * registers it with a VineProfileRepositoryFactory under the channel id.
 */
package com.wellatro.news.profile.business.inject;

import com.wellatro.news.profile.business.data.BProfileDataSource;
import com.wellatro.news.profile.business.data.BProfileRepository;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BProfileListRepositoryModule {

    @RefreshScope
    @Provides
    public BProfileRepository provideBProfileRepository(
            final String channelId,
            final VineProfileRepositoryFactory factory,
            final BProfileDataSource dataSource,
            final GenericCardRepositoryHelper helper
    ) {
        // The repository is created before the factory call so it can be handed to create together
        // with the channel id. No result of create is kept, and the same repository is returned
        // afterwards.
        BProfileRepository repository = new BProfileRepository(dataSource, helper);
        factory.create(channelId, repository);
        return repository;
    }


}
