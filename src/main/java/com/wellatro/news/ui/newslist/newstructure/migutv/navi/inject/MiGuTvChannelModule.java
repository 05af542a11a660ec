package com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;

import dagger.Module;
import dagger.Provides;

/**
 * Provides what the migu TV channel component shares across its pages.
 */
@Module
public class MiGuTvChannelModule {

    @MiGuScope
    @Provides
    public GenericCardRepositoryHelper provideCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }
}
