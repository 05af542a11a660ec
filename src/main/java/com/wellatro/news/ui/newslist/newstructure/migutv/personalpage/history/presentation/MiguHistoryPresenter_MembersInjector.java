/*
 * Assigns the delete use case to an existing presenter; the presenter factory calls the static
 * setter right after it constructs each instance.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.presentation;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain.MiguDeleteHistoryUseCase;

import dagger.MembersInjector;

public final class MiguHistoryPresenter_MembersInjector implements MembersInjector<MiguHistoryPresenter> {
  @Override
  public void injectMembers(MiguHistoryPresenter instance) {
    // Field injection goes through injectMiguDeleteHistoryUseCase
  }

  public static void injectMiguDeleteHistoryUseCase(MiguHistoryPresenter instance,
      MiguDeleteHistoryUseCase miguDeleteHistoryUseCase) {
    instance.miguDeleteHistoryUseCase = miguDeleteHistoryUseCase;
  }
}
