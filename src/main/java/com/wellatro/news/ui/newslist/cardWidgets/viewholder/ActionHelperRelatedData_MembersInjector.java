/*
 * Dagger members injector for ActionHelperRelatedData. Its one injection step calls
 * setAdFeedBackListener with a listener taken from the provider. The factory calls the static
 * helper directly after construction, and injectMembers uses the same helper for instances built
 * elsewhere.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionHelperRelatedData_MembersInjector implements MembersInjector<ActionHelperRelatedData> {
  private final Provider<AdFeedBackListenerImpl> listenerProvider;

  public ActionHelperRelatedData_MembersInjector(Provider<AdFeedBackListenerImpl> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<ActionHelperRelatedData> create(
      Provider<AdFeedBackListenerImpl> listenerProvider) {
    return new ActionHelperRelatedData_MembersInjector(listenerProvider);
  }

  @Override
  public void injectMembers(ActionHelperRelatedData instance) {
    injectSetAdFeedBackListener(instance, listenerProvider.get());
  }

  public static void injectSetAdFeedBackListener(ActionHelperRelatedData instance,
      AdFeedBackListenerImpl listener) {
    instance.setAdFeedBackListener(listener);
  }
}
