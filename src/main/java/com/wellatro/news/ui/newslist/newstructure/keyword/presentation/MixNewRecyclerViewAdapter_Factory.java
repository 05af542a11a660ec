/*
 * Creates MixNewRecyclerViewAdapter in two steps. The constructor receives the related-data and
 * ad-report dependencies, and the refresh page presenter is set afterwards through
 * NewRecyclerViewAdapter_MembersInjector. The providers stay on the factory instance and are
 * passed to the static provideInstance on every get(). Each call therefore resolves all three
 * providers and returns a new adapter.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementReport;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter_MembersInjector;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixNewRecyclerViewAdapter_Factory implements Factory<MixNewRecyclerViewAdapter> {
  public final Provider<ActionHelperRelatedData> relatedDataProvider;

  public final Provider<AdvertisementReport> advertisementReportProvider;

  /**
   * This is not a constructor argument; it reaches the adapter only through the setter injection
   * in provideInstance.
   */
  public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public MixNewRecyclerViewAdapter_Factory(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.relatedDataProvider = relatedDataProvider;
    this.advertisementReportProvider = advertisementReportProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MixNewRecyclerViewAdapter get() {
    return provideInstance(
        relatedDataProvider, advertisementReportProvider, presenterProvider);
  }

  public static MixNewRecyclerViewAdapter provideInstance(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    MixNewRecyclerViewAdapter instance = new MixNewRecyclerViewAdapter(
        relatedDataProvider.get(), advertisementReportProvider.get());
    // The presenter is set only after construction, so the adapter's constructor runs without it.
    // This provider is also resolved last, after the other two.
    NewRecyclerViewAdapter_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers, in constructor order, into a factory
   * without resolving any of them.
   */
  public static MixNewRecyclerViewAdapter_Factory create(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    return new MixNewRecyclerViewAdapter_Factory(
        relatedDataProvider, advertisementReportProvider, presenterProvider);
  }
}
