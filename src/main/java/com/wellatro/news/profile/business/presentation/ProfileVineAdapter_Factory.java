/*
 * Builds ProfileVineAdapter instances for Dagger from three Providers. get delegates to
 * provideInstance. That method constructs the adapter from a Context and an
 * ActionHelperRelatedData, and only then injects the presenter through
 * ProfileVineAdapter_MembersInjector, matching the constructor-then-setter order of the adapter's
 * @Inject points. Each provideInstance call runs the constructor again, so any sharing of one
 * adapter has to come from the component's scoping.
 */
package com.wellatro.news.profile.business.presentation;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileVineAdapter_Factory implements Factory<ProfileVineAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider;

  public final Provider<IRefreshPagePresenter<Card>> presenterProvider;

  public ProfileVineAdapter_Factory(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    this.contextProvider = contextProvider;
    this.actionHelperRelatedDataProvider = actionHelperRelatedDataProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileVineAdapter get() {
    return provideInstance(contextProvider, actionHelperRelatedDataProvider, presenterProvider);
  }

  public static ProfileVineAdapter provideInstance(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    // The two constructor providers are read before the presenter provider, and the adapter
    // registers itself with the ActionHelperRelatedData here while its presenter is still null.
    ProfileVineAdapter instance = new ProfileVineAdapter(contextProvider.get(), actionHelperRelatedDataProvider.get());
    // Setter injection comes after construction, matching the @Inject setPresenter in
    // ProfileVineAdapter.
    ProfileVineAdapter_MembersInjector.injectSetPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static ProfileVineAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ActionHelperRelatedData> actionHelperRelatedDataProvider,
      Provider<IRefreshPagePresenter<Card>> presenterProvider) {
    // create only wraps the constructor.
    return new ProfileVineAdapter_Factory(contextProvider, actionHelperRelatedDataProvider, presenterProvider);
  }
}
