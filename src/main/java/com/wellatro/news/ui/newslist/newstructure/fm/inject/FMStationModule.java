/*
 * Supplies a station screen's GetStationsData, Context and an empty RefreshData built from
 * uniqueId to a RefreshScope graph. The Declarations interface is empty.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class FMStationModule {

  public final Context context;

  public final GetStationsData data;

  public final String uniqueId;

  /**
   * data is stored as passed, and provideData returns that same reference, so the graph works on
   * the caller's object rather than on a copy.
   */
  public FMStationModule(Context context, GetStationsData data, String uniqueId) {
    this.context = context;
    this.data = data;
    this.uniqueId = uniqueId;
  }

  @RefreshScope
  @Provides
  public GetStationsData provideData() {
    return data;
  }

  @RefreshScope
  @Provides
  public Context provideContext() {
    return context;
  }

  @RefreshScope
  @Provides
  public RefreshData provideRefreshData() {
    // Builds the RefreshData from uniqueId alone, not from data or context.
    return RefreshData.emptyData(uniqueId);
  }

  @dagger.Module
  public interface Declarations {

  }
}
