/*
 * Dagger factory that builds NewRecyclerViewAdapter from three providers. provideInstance first
 * runs the constructor with the related data and the advertisement reporter, then sets the
 * presenter through the members injector, so the presenter is absent during construction. get asks
 * each provider for a value on every call, and create only wraps the providers.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRecyclerViewAdapter_Factory implements Factory<NewRecyclerViewAdapter> {
  public final Provider<ActionHelperRelatedData> relatedDataProvider;

  public final Provider<AdvertisementReport> advertisementReportProvider;

  public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public NewRecyclerViewAdapter_Factory(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.relatedDataProvider = relatedDataProvider;
    this.advertisementReportProvider = advertisementReportProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewRecyclerViewAdapter get() {
    return provideInstance(
        relatedDataProvider, advertisementReportProvider, presenterProvider);
  }

  public static NewRecyclerViewAdapter provideInstance(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    // Construction has to come first because setPresenter needs an existing instance, so the
    // adapter constructor cannot rely on the presenter.
    NewRecyclerViewAdapter instance =
        new NewRecyclerViewAdapter(relatedDataProvider.get(), advertisementReportProvider.get());
    NewRecyclerViewAdapter_MembersInjector.injectSetPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static NewRecyclerViewAdapter_Factory create(
      Provider<ActionHelperRelatedData> relatedDataProvider,
      Provider<AdvertisementReport> advertisementReportProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    return new NewRecyclerViewAdapter_Factory(
        relatedDataProvider, advertisementReportProvider, presenterProvider);
  }
}
