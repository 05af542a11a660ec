/*
 * Binds DNRListListRepository in the refresh scope. It builds the repository from the
 * normal-channel local, remote and offline sources, the DNR remote source and a generic card
 * repository helper.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList.inject;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelLocalDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListListRepository;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.data.DNRListRemoteDataSource;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DNRListListModule {
    /**
     * This nested module declares no bindings, so listing it in the component adds nothing yet.
     */
    @Module
    public abstract static class PresenterDeclarations {

    }

    /**
     * Because of the refresh scope, one repository is shared within each component instance
     * instead of one per injection point.
     */
    @RefreshScope
    @Provides
    public static DNRListListRepository provideNormalChannelRepository(
            NormalChannelLocalDataSource localDataSource,
            NormalChannelRemoteDataSource remoteDataSource,
            DNRListRemoteDataSource duanNeiRongremoteDataSource,
            NormalChannelOfflineDataSource offlineDataSource,
            GenericCardRepositoryHelper repositoryHelper) {
        // The constructor takes its arguments in a different order from this method's parameters:
        // helper, local, offline, remote, then DNR remote. Keep that order when editing either
        // side.
        return new DNRListListRepository(repositoryHelper, localDataSource, offlineDataSource, remoteDataSource, duanNeiRongremoteDataSource);
    }
}
