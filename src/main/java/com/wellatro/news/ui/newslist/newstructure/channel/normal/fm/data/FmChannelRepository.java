package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.data;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelOfflineDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

/**
 * FM channel repository: a normal channel repository whose cache file is the FM channel's own.
 */
@RefreshScope
public class FmChannelRepository extends NormalChannelRepository {

    @Inject
    public FmChannelRepository(FmChannelLocalDataSource localDataSource,
                               NormalChannelRemoteDataSource remoteDataSource,
                               NormalChannelOfflineDataSource offlineDataSource,
                               GenericCardRepositoryHelper genericRepoHelper) {
        super(localDataSource, remoteDataSource, offlineDataSource, genericRepoHelper);
    }
}
