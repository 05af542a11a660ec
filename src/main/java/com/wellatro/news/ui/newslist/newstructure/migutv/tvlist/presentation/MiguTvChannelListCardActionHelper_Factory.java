/*
 * Dagger factory for the action helper, which has no dependencies. create returns the single
 * shared INSTANCE, while get and provideInstance build a new helper on every call.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import dagger.internal.Factory;

public final class MiguTvChannelListCardActionHelper_Factory implements Factory<MiguTvChannelListCardActionHelper> {
    public static final MiguTvChannelListCardActionHelper_Factory INSTANCE = new MiguTvChannelListCardActionHelper_Factory();

    @Override
    public MiguTvChannelListCardActionHelper get() {
        return provideInstance();
    }

    public static MiguTvChannelListCardActionHelper provideInstance() {
        return new MiguTvChannelListCardActionHelper();
    }

    public static MiguTvChannelListCardActionHelper_Factory create() {
        return INSTANCE;
    }
}
