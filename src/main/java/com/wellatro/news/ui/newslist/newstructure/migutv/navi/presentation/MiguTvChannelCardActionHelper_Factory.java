/*
 * Dagger factory for MiguTvChannelCardActionHelper. The helper needs no dependencies, so one
 * shared factory instance serves every request.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation;

import dagger.internal.Factory;

public final class MiguTvChannelCardActionHelper_Factory implements Factory<MiguTvChannelCardActionHelper> {
  public static final MiguTvChannelCardActionHelper_Factory INSTANCE = new MiguTvChannelCardActionHelper_Factory();

  @Override
  public MiguTvChannelCardActionHelper get() {
    return provideInstance();
  }

  public static MiguTvChannelCardActionHelper provideInstance() {
    // Each call creates a new helper, so each one holds its own adapter field.
    return new MiguTvChannelCardActionHelper();
  }

  public static MiguTvChannelCardActionHelper_Factory create() {
    return INSTANCE;
  }
}
