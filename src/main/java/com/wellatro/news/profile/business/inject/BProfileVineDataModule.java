/*
 * Extends VerticalModule, built from a context and vertical data, with a channel id given at
 * construction, and exposes that id as a RefreshScope String binding.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class BProfileVineDataModule extends VerticalModule {
  /**
   * Kept as given. A null value makes the String binding fail its non-null check when it is
   * requested.
   */
  public final String vineChannelFromId;

  public BProfileVineDataModule(Context context, VerticalData verticalData, String vineChannelFromId) {
    super(context, verticalData);
    this.vineChannelFromId = vineChannelFromId;
  }

  @RefreshScope
  @Provides
  public String provideVineChannelFromId() {
    return vineChannelFromId;
  }
}
